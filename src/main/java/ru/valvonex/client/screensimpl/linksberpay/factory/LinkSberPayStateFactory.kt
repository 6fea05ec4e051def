/*
 * An empty singleton object with no members, marked for Compose stability inference.
 */
package ru.valvonex.client.screensimpl.linksberpay.factory

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object LinkSberPayStateFactory
