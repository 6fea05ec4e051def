/*
 * Maps the toggles dialog's no-argument callbacks to events for onEvent, each carrying the option
 * key from the dialog state. The constructor's int chooses which event is sent.
 */
package valvovia.ru.ivi.client.screensimpl.developeroptions.ui.screenparts.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents;
import ru.valvonex.models.screen.state.developer.TogglesDialogState;

public final class TogglesDialogFunction0 implements Function0 {
    /**
     * 0 and 1 both send DialogConfirmedEvent and 2 clears all. Any other value checks all.
     */
    public final int classId;
    public final Function1 onEvent;
    /**
     * Only its option key is read, and only when invoke runs.
     */
    public final TogglesDialogState dialogState;

    public TogglesDialogFunction0(Function1 onEvent, TogglesDialogState togglesDialogState, int classId) {
        this.classId = classId;
        this.onEvent = onEvent;
        this.dialogState = togglesDialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.classId) {
            case 0:
                this.onEvent.invoke(new TogglesDialogEvents.DialogConfirmedEvent(this.dialogState.getOptionKey()));
                // Function0 callers expect a return value, so Unit is handed back.
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                this.onEvent.invoke(new TogglesDialogEvents.DialogConfirmedEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                this.onEvent.invoke(new TogglesDialogEvents.ClearAllButtonClickedEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
            default:
                // Negative classId values also reach this branch.
                this.onEvent.invoke(new TogglesDialogEvents.CheckAllForIsOnButtonClickedEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
