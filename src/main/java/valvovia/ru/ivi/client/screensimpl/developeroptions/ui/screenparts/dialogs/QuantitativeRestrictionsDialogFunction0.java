/*
 * Maps the quantitative restrictions dialog's no-argument callbacks to events sent to onEvent.
 * Each event carries the option key, which is read from the dialog state when invoke runs rather
 * than when the function is built. The constructor's int chooses among six events: confirm,
 * dismiss, an enabled click, add, clear, and dismissing the add-restriction part.
 */
package valvovia.ru.ivi.client.screensimpl.developeroptions.ui.screenparts.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.screensimpl.developeroptions.QuantitativeRestrictionsDialogEvents;
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState;

public final class QuantitativeRestrictionsDialogFunction0 implements Function0 {
    /**
     * 0 confirms, 1 dismisses, 2 is the enabled click, 3 adds and 4 clears. Every other value,
     * including a negative one, dismisses the add-restriction part.
     */
    public final int classId;
    public final Function1 onEvent;
    public final QuantitativeRestrictionsDialogState dialogState;

    public QuantitativeRestrictionsDialogFunction0(Function1 onEvent, QuantitativeRestrictionsDialogState quantitativeRestrictionsDialogState, int classId) {
        this.classId = classId;
        this.onEvent = onEvent;
        this.dialogState = quantitativeRestrictionsDialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.classId) {
            case 0:
                this.onEvent.invoke(new QuantitativeRestrictionsDialogEvents.DialogConfirmedEvent(this.dialogState.getOptionKey()));
                // Unit is returned because Function0 must yield a value.
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                this.onEvent.invoke(new QuantitativeRestrictionsDialogEvents.DialogDismissedEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                this.onEvent.invoke(new QuantitativeRestrictionsDialogEvents.EnabledQuantitativeRestrictionsClickedEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                this.onEvent.invoke(new QuantitativeRestrictionsDialogEvents.AddQuantitativeRestrictionsClickedEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                this.onEvent.invoke(new QuantitativeRestrictionsDialogEvents.ClearQuantitativeRestrictionsClickedEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
            default:
                // This dismiss event belongs to the nested AddRestrictionPart and is separate from
                // the whole-dialog dismiss in case 1.
                this.onEvent.invoke(new QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogDismissedEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
