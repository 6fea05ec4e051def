/*
 * Carries one read-only flag, forceClosed, false by default and set only at construction.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SharingWhoIsAcceptingCloseState(@JvmField val forceClosed: Boolean = false) : ScreenState()
