/*
 * Adds nothing to ArrayObjectAdapter; it passes the presenter selector, which may be null,
 * straight to the base adapter.
 */
package ru.valvonex.client.tv.ui.components.grid

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PresenterSelector

@StabilityInferred(parameters = 0)
class DefaultGridAdapter(presenterSelector: PresenterSelector?) : ArrayObjectAdapter(presenterSelector)
