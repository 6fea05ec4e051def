/*
 * Holds a loading flag, an array of episode item states and an array of string keys, both arrays
 * starting empty; it extends BaseValue rather than ScreenState.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@Immutable
class SeasonsBlockItemState : BaseValue() {
    @Value
    @JvmField
    var isLoading: Boolean = false

    @Value
    @JvmField
    var seasonsEpisodes: Array<EpisodesBlockItemState> =  arrayOf()

    @Value
    @JvmField
    var seasonsEpisodesKeys: Array<String> =  arrayOf()
}
