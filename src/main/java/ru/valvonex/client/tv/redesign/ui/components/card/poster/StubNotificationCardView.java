/*
 * A non-interactive stub card for the notification layout; like the broad stub, it turns off
 * clicking and focus after the base constructor runs.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class StubNotificationCardView extends BaseCardView {

    /**
     * Passed as the float argument of the base constructor, where the other cards here pass 0.0F.
     */
    private static final float POSTER_RATION = 2.657f;

    public StubNotificationCardView(Context context) {
        super(context, 3, POSTER_RATION, true);
        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.ui_kit_stub_notification;
    }
}
