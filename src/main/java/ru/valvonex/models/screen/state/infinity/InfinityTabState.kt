/*
 * Describes one tab by genre id, title and loading flag.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

@StabilityInferred(parameters = 0)
class InfinityTabState : ScreenState() {

    @Value var genreId: Int = 0
    @Value var title: String = ""
    @Value var isLoading: Boolean = false

    @JvmField var icon: SoleaItem? = null

}
