/*
 * Success screen contract: an icon passed as an int, a nullable title and subtitle, and an action
 * label.
 */
package ru.valvonex.client.tv.presentation.view.recommendations

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface RecommendationSuccessView : BaseView {

    fun setIcon(icon: Int)

    fun setTitle(title: String?)

    fun setSubtitle(subtitle: String?)

    fun setAction(action: String)
}
