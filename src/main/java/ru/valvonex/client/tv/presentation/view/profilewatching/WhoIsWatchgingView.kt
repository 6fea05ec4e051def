/*
 * Screen contract that receives the profile models to show, plus a call that shows its checkbox.
 */
package ru.valvonex.client.tv.presentation.view.profilewatching

import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel
import ru.valvonex.client.tv.presentation.view.base.BaseView

interface WhoIsWatchgingView : BaseView {
    fun setData(list: MutableList<LocalProfileModel>)

    fun showNeedShowScreenCheckbox()
}
