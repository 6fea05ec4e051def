package ru.valvonex.client.screens.factory

/**
 * The private constructor and lack of members mean no instance can be created outside this class.
 */
class SearchItemStateFactory private constructor()
