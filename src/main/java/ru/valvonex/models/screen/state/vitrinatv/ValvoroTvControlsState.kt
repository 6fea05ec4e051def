/*
 * Holds flags for showing and enabling subtitles and for showing quality choices, plus a nullable
 * quality list and a nullable current quality.
 */
package ru.valvonex.models.screen.state.vitrinatv

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ValvoroTvControlsState(

    @Value
    var areSubsVisible : Boolean = false,

    @Value
    var areSubsEnabled : Boolean = false,

    @Value
    var isQualityVisible : Boolean = false,

    @Value
    var qualities : Array<String>? = null,

    @Value
    var currentQuality : String? = null

) : ScreenState()
