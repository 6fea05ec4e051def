/*
 * Joins Av1InfoReader, Av1ToggleOperator and Av1Availability into one interface that adds no
 * members of its own.
 */
package ru.valvonex.client.player

interface Av1AppLogic: Av1InfoReader,
    Av1ToggleOperator,
    Av1Availability
