package ru.valvonex.mapping.value

/**
 * Marker type with no members; ObjectMapProvider implements it.
 */
interface IObjectMapProvider
