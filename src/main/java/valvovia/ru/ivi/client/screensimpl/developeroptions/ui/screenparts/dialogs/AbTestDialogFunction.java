/*
 * Adapts the A/B test dialog's confirm callback, which takes a selected string and a set, into a
 * DialogConfirmedEvent passed to onEvent. The event also carries the option key taken from the
 * dialog state.
 */
package valvovia.ru.ivi.client.screensimpl.developeroptions.ui.screenparts.dialogs;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.screensimpl.developeroptions.AbtestDialogEvents;
import ru.valvonex.models.screen.state.developer.AbTestsDialogState;

public final class AbTestDialogFunction implements Function2 {
    public final int classId;
    public final Function1 onEvent;
    public final AbTestsDialogState dialogState;

    public AbTestDialogFunction(Function1 onEvent, AbTestsDialogState abTestsDialogState, int classId) {
        this.classId = classId;
        this.onEvent = onEvent;
        this.dialogState = abTestsDialogState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.classId) {
            case 0: {
                // The casts require the first argument to be a String (or null) and the second to
                // be a Set. Any other type throws ClassCastException.
                String selectedValue = (String) obj;
                Set selectedSet = (Set) obj2;
                this.onEvent.invoke(new AbtestDialogEvents.DialogConfirmedEvent(this.dialogState.getOptionKey(), selectedValue, selectedSet));
                // Unit is returned because Function2 must yield a value.
                unit = Unit.INSTANCE;
                return unit;
            }
            // This branch builds the same event as case 0, so classId does not change the outcome.
            default: {
                String selectedValue = (String) obj;
                Set selectedSet = (Set) obj2;
                this.onEvent.invoke(new AbtestDialogEvents.DialogConfirmedEvent(this.dialogState.getOptionKey(), selectedValue, selectedSet));
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
