package ru.valvonex.client.screensimpl.collection.factory

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Object with no members, so there is no state to set up or reset.
 */
@StabilityInferred(parameters = 0)
object CollectionHeaderStateFactory
