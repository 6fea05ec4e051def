/*
 * Screen contract that receives a title, a subtitle and an untyped list of items to show.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface ChooseInterestView : BaseView {
    fun setTitle(title: String?)

    fun setSubtitle(subtitle: String?)

    fun setList(list: List<Any?>?)
}
