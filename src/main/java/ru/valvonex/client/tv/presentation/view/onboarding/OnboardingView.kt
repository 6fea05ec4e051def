/*
 * Lists what an onboarding presenter can set on its screen: header title and subtitle, footer and
 * action texts, the item list, and one updated recommendation model.
 */
package ru.valvonex.client.tv.presentation.view.onboarding

import ru.valvonex.client.tv.presentation.model.common.LocalRecommendationModel
import ru.valvonex.client.tv.presentation.view.base.BaseView

interface OnboardingView : BaseView {
    fun setFooter(text: String?)

    fun setHeader(title: String?, subtitle: String?)

    fun setActionTitle(title: String?)

    fun setItems(list: MutableList<*>?)

    fun updateItem(model: LocalRecommendationModel?)
}
