package ru.valvonex.client.activity

/**
 * Empty object with no members and no behavior of its own.
 */
object Replays
