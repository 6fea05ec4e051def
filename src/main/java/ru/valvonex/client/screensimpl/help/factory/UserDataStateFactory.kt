/*
 * Empty singleton object that declares no members and holds no state.
 */
package ru.valvonex.client.screensimpl.help.factory

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object UserDataStateFactory
