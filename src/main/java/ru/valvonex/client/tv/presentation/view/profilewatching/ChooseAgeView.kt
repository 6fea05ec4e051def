/*
 * Age picker contract: captions and months each arrive with a preselected index, alongside a title
 * and a button whose label and enabled state are set separately.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface ChooseAgeView : BaseView {
    fun setTitle(title: String?)

    fun setAgeCaptions(selectedPoistion: Int, captions: Array<String>)

    fun setMonths(selectedPoistion: Int, months: Array<String>)

    fun setButtonTitle(title: String)

    fun setButtonEnabled(enabled: Boolean)
}
