/*
 * Maps the logcat dialog's no-argument callbacks to events for onEvent, each tagged with the
 * dialog state's option key. The constructor's int chooses the event: 0 dismisses, 1 refreshes,
 * and any other value copies to the clipboard.
 */
package valvovia.ru.ivi.client.screensimpl.developeroptions.ui.screenparts.dialogs;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.screensimpl.developeroptions.LogcatDialogEvents;
import ru.valvonex.models.screen.state.developer.LogcatDialogState;

public final class LogcatDialogFunction0 implements Function0 {
    public final int classId;
    public final Function1 onEvent;
    public final LogcatDialogState dialogState;

    public LogcatDialogFunction0(Function1 onEvent, LogcatDialogState logcatDialogState, int classId) {
        this.classId = classId;
        this.onEvent = onEvent;
        this.dialogState = logcatDialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.classId) {
            case 0:
                this.onEvent.invoke(new LogcatDialogEvents.DialogDismissedEvent(this.dialogState.getOptionKey()));
                // Unit is returned because Function0 must yield a value.
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                this.onEvent.invoke(new LogcatDialogEvents.RefreshLogsEvent(this.dialogState.getOptionKey()));
                unit = Unit.INSTANCE;
                return unit;
            default:
                // The log segments array is turned into a List at click time, so the event holds
                // the segments present at that moment.
                this.onEvent.invoke(new LogcatDialogEvents.CopyToClipboardEvent(this.dialogState.getOptionKey(), ArraysKt.toList(this.dialogState.getLogSegments())));
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
