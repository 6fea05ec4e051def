/*
 * On a view click, runs one of an InformerModel's two Runnable callbacks, chosen by the integer
 * given at construction. 0 runs buttonClickEvent, and any other value runs notificationClickEvent.
 */
package valvovia.ru.ivi.uikit.informer;

import android.view.View;

import ru.valvonex.uikit.informer.InformerModel;

public final class InformerAdapterClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final InformerModel model;

    public /* synthetic */ InformerAdapterClickListener(InformerModel informerModel, int i) {
        this.$r8$classId = i;
        this.model = informerModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        InformerModel informerModel = this.model;
        switch (i) {
            case 0:
                // The callback field is read when the click happens, so the Runnable set on the
                // model at that moment is the one that runs, and a null field throws
                // NullPointerException.
                informerModel.buttonClickEvent.run();
                return;
            default:
                informerModel.notificationClickEvent.run();
                return;
        }
    }
}
