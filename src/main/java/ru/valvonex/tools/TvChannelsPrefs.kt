package ru.valvonex.tools

/**
 * This singleton declares no members.
 */
public object TvChannelsPrefs
