package ru.valvonex.client.screensimpl.help.factory

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Singleton object that declares no members.
 */
@StabilityInferred
object UserDataStateFactory
