/*
 * A singleton object with no members, so it holds no state.
 */
package ru.valvonex.client.screensimpl.faq.factory

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object FaqDetailsStateFactory
