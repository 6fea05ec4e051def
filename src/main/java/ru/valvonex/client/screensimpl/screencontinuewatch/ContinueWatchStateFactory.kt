/*
 * Provides presenter-scoped access to the string resources that the presenter uses to build the
 * state and the click labels.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class ContinueWatchStateFactory @Inject constructor(
    val strings: StringResourceWrapper
)
