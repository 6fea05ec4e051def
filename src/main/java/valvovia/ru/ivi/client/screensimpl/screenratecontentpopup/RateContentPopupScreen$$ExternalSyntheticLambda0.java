package valvovia.ru.ivi.client.screensimpl.screenratecontentpopup;

import android.view.View;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreen;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.RateContentClickEvent;

/**
 * Click listener for the rate popup. $r8$classId 0 fires a toolbar back click, and any other value
 * fires a rate content click.
 */
public final class RateContentPopupScreen$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int $r8$classId;
    public final RateContentPopupScreen f$0;

    public RateContentPopupScreen$$ExternalSyntheticLambda0(RateContentPopupScreen rateContentPopupScreen, int i) {
        this.$r8$classId = i;
        this.f$0 = rateContentPopupScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                BaseScreen baseScreen = this.f$0;
                baseScreen.fireEvent(new ToolBarBackClickEvent());
                return;
            default:
                BaseScreen baseScreen2 = this.f$0;
                baseScreen2.fireEvent(new RateContentClickEvent());
                return;
        }
    }
}
