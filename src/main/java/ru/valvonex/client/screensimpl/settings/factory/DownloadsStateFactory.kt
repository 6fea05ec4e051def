/*
 * Singleton object whose body declares no members at all.
 */
package ru.valvonex.client.screensimpl.settings.factory

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object DownloadsStateFactory
