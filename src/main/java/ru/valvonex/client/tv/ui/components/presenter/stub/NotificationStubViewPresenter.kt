/*
 * Provides placeholder notification cards, for example while real items load. Every card is built
 * with the same fixed arguments and nothing is bound from the model, so all placeholders look
 * alike.
 */
package ru.valvonex.client.tv.ui.components.presenter.stub

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.StubNotificationCardView

class NotificationStubViewPresenter(context: Context?) : BaseCardPresenter<StubNotificationCardView, LoadingModel>(context!!) {

    /**
     * These constant arguments are passed unchanged to every stub card this presenter creates.
     */
    override fun onCreateView() = StubNotificationCardView(
            context,
            3,
            2.657f,
            true
    )

    /**
     * The LoadingModel is cast but never read; a model of a different type still throws
     * ClassCastException.
     */
    override fun onBindViewHolder(viewHolderGroup: ViewGroup, itemModel: Any?) {
        val viewHolder = viewHolderGroup as StubNotificationCardView
        val item = itemModel as LoadingModel
        // Nothing to bind
    }

    companion object {
    }
}
