/*
 * Collects the current values of the send-push dialog's Compose state holders into one
 * DialogConfirmedEvent and passes it to onEvent. Every state holder is read when invoke runs, not
 * when the function is built, so the event reflects what has been entered by the time of
 * confirmation. The two option pairs build a list of chosen values. The four text fields and the
 * control state are passed as they stand, and the count text is parsed to an int.
 */
package valvovia.ru.ivi.client.screensimpl.developeroptions.ui.screenparts.dialogs;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.valvonex.client.screensimpl.developeroptions.SendPushDialogEvents;
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState;
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState;

public final class SendPushDialogFunction0 implements Function0 {
    public final Function1 onEvent;
    public final SendPushDialogState dialogState;
    /**
     * Each enabled flag must hold a Boolean, because invoke unboxes it; a null value would throw
     * NullPointerException.
     */
    public final MutableState secondOptionEnabled;
    public final MutableState secondOptionValue;
    public final MutableState controlState;
    public final MutableState firstText;
    public final MutableState secondText;
    public final MutableState thirdText;
    public final MutableState fourthText;
    public final MutableState countText;
    public final MutableState firstOptionEnabled;
    public final MutableState firstOptionValue;

    public SendPushDialogFunction0(Function1 onEvent, SendPushDialogState sendPushDialogState, MutableState controlState, MutableState firstText, MutableState secondText, MutableState thirdText, MutableState fourthText, MutableState countText, MutableState firstOptionEnabled, MutableState firstOptionValue, MutableState secondOptionEnabled, MutableState secondOptionValue) {
        this.onEvent = onEvent;
        this.dialogState = sendPushDialogState;
        this.controlState = controlState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.countText = countText;
        this.firstOptionEnabled = firstOptionEnabled;
        this.firstOptionValue = firstOptionValue;
        this.secondOptionEnabled = secondOptionEnabled;
        this.secondOptionValue = secondOptionValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        // Gets the first option's value and then the second's, each only if its flag is true. With
        // both flags false the list is empty.
        ArrayList selectedValues = new ArrayList();
        if (((Boolean) this.firstOptionEnabled.getValue()).booleanValue()) {
            selectedValues.add(this.firstOptionValue.getValue());
        }
        if (((Boolean) this.secondOptionEnabled.getValue()).booleanValue()) {
            selectedValues.add(this.secondOptionValue.getValue());
        }
        String optionKey = this.dialogState.getOptionKey();
        ControlState control = (ControlState) this.controlState.getValue();
        String first = (String) this.firstText.getValue();
        String second = (String) this.secondText.getValue();
        String third = (String) this.thirdText.getValue();
        String fourth = (String) this.fourthText.getValue();
        // Falls back to 1 when the text is not a number.
        Integer count = StringsKt.toIntOrNull((String) this.countText.getValue());
        this.onEvent.invoke(new SendPushDialogEvents.DialogConfirmedEvent(optionKey, control, selectedValues, first, second, third, fourth, count != null ? count.intValue() : 1));
        unit = Unit.INSTANCE;
        return unit;
    }
}
