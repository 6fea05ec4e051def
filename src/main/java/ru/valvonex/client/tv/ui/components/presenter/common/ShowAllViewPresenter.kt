/*
 * Builds "show all" cards that display a caption from LocalShowAllModel. The unbind step sets that
 * caption to null.
 */
package ru.valvonex.client.tv.ui.components.presenter.common

import android.view.ViewGroup
import android.content.Context
import javax.inject.Inject
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalShowAllModel
import ru.valvonex.client.tv.ui.components.card.common.showall.BaseShowAllCardView
import ru.valvonex.client.tv.ui.components.card.common.showall.ShowAllCardView

/**
 * The constructor can be supplied by injection. A null context still throws because of context!!.
 */
class ShowAllViewPresenter @Inject constructor(context: Context?) : BaseCardPresenter<BaseShowAllCardView<*>, LocalShowAllModel?>(context!!) {
    public override fun onCreateView(): BaseShowAllCardView<*> = ShowAllCardView(context)

    public override fun onBindViewHolder(viewGroup: ViewGroup, itemModel: Any?) {

        val view = viewGroup as BaseShowAllCardView<*>

        val item = itemModel as LocalShowAllModel?
        view.setCaption(item!!.mCaption)
    }

    public override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        val view = viewGroup as BaseShowAllCardView<*>
        (view as ShowAllCardView).setCaption(null)
    }
}
