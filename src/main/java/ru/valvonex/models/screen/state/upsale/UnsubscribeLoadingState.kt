/*
 * Holds the current step of an unsubscribe flow in one optional field; null means no stage has
 * been set yet.
 */
package ru.valvonex.models.screen.state.upsale

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeLoadingState(@Value @JvmField var currentStage: Stage? = null) :
    ScreenState() {
    /**
     * Stages come in start and finish pairs: one pair for the upsale, one for cancelling
     * auto-renewal.
     */
    enum class Stage {
        STAGE_START_UPSALE,
        STAGE_FINISH_UPSALE,
        STAGE_START_CANCEL_AUTO_RENEWAL,
        STAGE_FINISH_CANCEL_AUTO_RENEWAL
    }
}
