/*
 * Screen state carrying a single immutable changePage flag, false unless passed to the
 * constructor.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

@StabilityInferred(parameters = 0)
class SuperVpkNextStoryState(@JvmField val changePage: Boolean = false) : ScreenState()
