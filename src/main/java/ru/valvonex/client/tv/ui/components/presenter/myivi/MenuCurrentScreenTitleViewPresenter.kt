/*
 * Shows the current screen's title from a LocalMenuModel in a compact title view. Unlike the other
 * menu presenter, it takes a non-null Context and no column count.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.menu.MenuCompactCurrentScreenTitleView

class MenuCurrentScreenTitleViewPresenter(context: Context) : BaseCardPresenter<MenuCompactCurrentScreenTitleView, LocalMenuModel>(context) {

    override fun onCreateView(): MenuCompactCurrentScreenTitleView = MenuCompactCurrentScreenTitleView(context)

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val model: LocalMenuModel = item as LocalMenuModel
        val itemView: MenuCompactCurrentScreenTitleView = viewGroup as MenuCompactCurrentScreenTitleView
        itemView.setTitle(model.title)
        itemView.setContentDescription(model.rocketId)
    }

    /**
     * Only the title is cleared on unbind; the content description stays until the next bind
     * overwrites it.
     */
    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as MenuCompactCurrentScreenTitleView).setTitle(null)
    }
}
