/*
 * Holds an optional loading stage number, which stays null when the no-argument constructor is
 * used.
 */
package ru.valvonex.models.screen.state.downsale

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class DownsaleLoadingState : ScreenState {

    @Value
    @JvmField
    var currentStage: Int? = null

    constructor()

    /**
     * For example, DownsaleLoadingState(2) leaves currentStage equal to 2.
     */
    constructor(stage: Int) {
        currentStage = stage
    }

    companion object
}
