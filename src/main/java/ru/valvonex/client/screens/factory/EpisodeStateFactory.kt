package ru.valvonex.client.screens.factory

/**
 * An object with no members; it holds no state and has one instance.
 */
object EpisodeStateFactory
