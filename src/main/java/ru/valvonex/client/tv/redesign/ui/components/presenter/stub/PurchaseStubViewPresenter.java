/*
 * Creates broad poster stub cards and uses the Stub item only to switch the card's enabled state.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.stub;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.ui.base.Stub;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.StubBroadPosterCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class PurchaseStubViewPresenter extends BaseCardPresenter {

    public PurchaseStubViewPresenter(Context context) {
        super(context);
    }

    /**
     * The Stub's mIsAnimated flag goes straight to setEnabled, so a stub with the flag false is
     * bound as a disabled card.
     */
    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
        Stub stub = (Stub) item;
        StubBroadPosterCardView view = (StubBroadPosterCardView) viewHolder;
        view.setEnabled(stub.mIsAnimated);
    }

    public ViewGroup onCreateView() {
        return  new StubBroadPosterCardView(mContext);
    }
}
