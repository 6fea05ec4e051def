package ru.valvonex.client.screens

/**
 * Marker interface with no members to implement.
 */
interface MuteListener
