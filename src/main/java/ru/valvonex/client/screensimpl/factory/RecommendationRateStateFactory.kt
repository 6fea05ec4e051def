package ru.valvonex.client.screensimpl.factory

/**
 * Empty object that holds no state and declares no members.
 */
object RecommendationRateStateFactory
