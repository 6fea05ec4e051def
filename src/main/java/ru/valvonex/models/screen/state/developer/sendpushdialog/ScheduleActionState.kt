/*
 * Describes a developer dialog's state: a click control plus optional arrays of Quality,
 * UrlOpenMethod, OwnershipType and Action values, all marked with the Value annotation and all
 * arrays starting null.
 */
package ru.valvonex.models.screen.state.developer.sendpushdialog

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.models.Action
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.screen.state.developer.BaseDialogState
import ru.valvonex.processor.Value

@Immutable
public class ScheduleActionState : BaseDialogState() {
    /**
     * Starts as a ControlState of kind CLICK, and JvmField lets Java code reach it as a plain
     * field instead of through accessors.
     */
    @Value
    @JvmField
    public var clickParams: ControlState = ControlState(ControlKind.CLICK)

    @Value
    public var qualityValues: Array<Quality>? = null

    @Value
    public var urlOpenMethodValues: Array<UrlOpenMethod>? = null

    @Value
    public var ownershipTypeValues: Array<OwnershipType>? = null

    @Value
    public var actionValues: Array<Action>? = null
}
