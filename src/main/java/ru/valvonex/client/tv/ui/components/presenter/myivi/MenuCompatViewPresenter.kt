/*
 * Builds menu cards sized by a column count that is fixed per presenter instance, then binds each
 * LocalMenuModel's icon, title, bulb flag and selected state onto them. Unbind leaves cleanup to
 * the card.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.menu.MenuCompatCardView

class MenuCompatViewPresenter(
    context: Context?,
    private val columnCount: Int
) : BaseCardPresenter<MenuCompatCardView, LocalMenuModel>(context!!) {

    override fun onCreateView(): MenuCompatCardView {
        return MenuCompatCardView(context, columnCount)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        // These casts throw if the item or the view is of another type.
        val model = item as LocalMenuModel
        val itemView = viewGroup as MenuCompatCardView
        itemView.setIcon(model.icon)
        itemView.setCaption(model.title)
        // The content description comes from rocketId, not from the title.
        itemView.setContentDescription(model.rocketId)
        itemView.setHasBulb(model.isBulbVisible)
        itemView.setChecked(model.isSelected)
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as MenuCompatCardView).unbind()
    }
}
