/*
 * Fires one of two paid-button click events through its ButtonsBlockViewHolder, chosen by the
 * classId given at construction: 0 fires the first paid button event, and any other value fires
 * the second.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.holder;

import android.view.View;

import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent;
import ru.valvonex.client.screensimpl.contentcard.holder.ButtonsBlockViewHolder;

public final class ButtonsBlockViewHolderClickListener implements View.OnClickListener {
    public final int classId;
    public final ButtonsBlockViewHolder holder;

    public ButtonsBlockViewHolderClickListener(ButtonsBlockViewHolder buttonsBlockViewHolder, int i) {
        this.classId = i;
        this.holder = buttonsBlockViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        ButtonsBlockViewHolder buttonsBlockViewHolder = this.holder;
        switch (i) {
            case 0:
                buttonsBlockViewHolder.fireEvent(FirstPaidButtonClickEvent.INSTANCE);
                return;
            // Every value other than 0, not just 1, lands here; for example, 5 also fires the
            // second paid button event.
            default:
                buttonsBlockViewHolder.fireEvent(SecondPaidButtonClickEvent.INSTANCE);
                return;
        }
    }
}
