/*
 * A non-interactive placeholder card built on the even broad-poster stub layout. The constructor
 * passes 2, 0.0F and true to the base constructor, then turns off clicking and both kinds of focus
 * so the stub can take neither key nor touch focus.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class StubBroadPosterCardView extends BaseCardView {

    public StubBroadPosterCardView(Context context) {
        super(context, 2, 0.0F, true);
        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.ui_kit_stub_broad_poster_even;
    }

    /**
     * Mirrors the enabled state onto the five stub children. stub_1 to stub_5 must each exist in
     * the inflated layout, because findViewById otherwise returns null and the call throws.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        findViewById(R.id.stub_1).setEnabled(enabled);
        findViewById(R.id.stub_2).setEnabled(enabled);
        findViewById(R.id.stub_3).setEnabled(enabled);
        findViewById(R.id.stub_4).setEnabled(enabled);
        findViewById(R.id.stub_5).setEnabled(enabled);
    }
}
