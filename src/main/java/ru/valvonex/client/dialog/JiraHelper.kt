/*
 * Declares JiraHelper as an empty singleton object that holds no state or members.
 */
package ru.valvonex.client.dialog

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object JiraHelper
