/*
 * Builds placeholder cards whose size and focus come from fixed constructor values. The model is
 * never read into the card.
 */
package ru.valvonex.client.tv.ui.components.presenter.common

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalFakeModel
import ru.valvonex.client.tv.ui.components.card.common.FakeCardView

class FakeViewPresenter(
    context: Context?,
    @JvmField val columnCount: Int,
    @JvmField val height: Int,
    @JvmField val isEvenGrid: Boolean,
    @JvmField val isFocusable: Boolean,
) : BaseCardPresenter<FakeCardView, LocalFakeModel?>(context!!) {

    public override fun onCreateView(): FakeCardView {
        // Every card this presenter creates has the same column count, height and grid mode.
        val viewHolder = FakeCardView(context, columnCount, height, isEvenGrid)
        // Focusability is set once at creation and is not changed again by bind or unbind.
        viewHolder.isFocusable = isFocusable
        return viewHolder
    }

    public override fun onBindViewHolder(viewGroup: ViewGroup, itemModel: Any?) {

        val view = viewGroup as FakeCardView

        // The nullable cast accepts a null model, and no field of the model is written to the
        // card.
        val item = itemModel as LocalFakeModel?
    }
}
