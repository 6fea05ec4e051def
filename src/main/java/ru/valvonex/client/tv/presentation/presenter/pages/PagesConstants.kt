/*
 * Declares PagesConstants as a singleton object with no members.
 */
package ru.valvonex.client.tv.presentation.presenter.pages

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object PagesConstants
