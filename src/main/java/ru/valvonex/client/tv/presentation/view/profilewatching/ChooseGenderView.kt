/*
 * Screen contract for choosing between two sides, with title and subtitle texts plus a title and
 * an image setter for each side.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface ChooseGenderView : BaseView {
    fun setTitle(title: String?)

    fun setSubtitle(subtitle: String?)

    fun setLeftTitle(title: String?)

    fun setLeftImage()

    fun setRightTitle(title: String?)

    fun setRightImage()
}
