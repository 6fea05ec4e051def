/*
 * Carries the texts and result type of a prolongation result screen as public @JvmField fields
 * that callers read and write directly.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.initdata.ProlongationResultInitData
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ProlongationResultScreenState : ScreenState() {
    @JvmField @Value var title: String? = null
    @JvmField @Value var subtitle: String? = null
    @JvmField @Value var otherButtonCaption: String? = null
    @JvmField @Value var primaryButtonCaption: String? = null
    /**
     * Starts at UNKNOWN rather than null, so type is never null and readers need no null check.
     */
    @JvmField @Value var type: ProlongationResultInitData.Type = ProlongationResultInitData.Type.UNKNOWN
}
