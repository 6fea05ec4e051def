/*
 * Supplies placeholder notification cards that carry no item data.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.stub;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.ui.components.card.poster.StubNotificationCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class NotificationStubViewPresenter extends BaseCardPresenter {

    public NotificationStubViewPresenter(Context context) {
        super(context);
    }

    /**
     * Left empty: the item is never read, so any object, even null, can be bound.
     */
    @Override
    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
    }

    @Override
    public ViewGroup onCreateView() {
        return new StubNotificationCardView(mContext);
    }
}
