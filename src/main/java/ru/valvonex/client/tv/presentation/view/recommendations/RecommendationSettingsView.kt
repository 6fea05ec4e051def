/*
 * Recommendation settings contract: an untyped action list set as a whole, single BaseAction
 * updates, and the nullable content the actions belong to.
 */
package ru.valvonex.client.tv.presentation.view.recommendations

import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.view.base.BaseView
import ru.valvonex.models.content.IContent

interface RecommendationSettingsView : BaseView {
    fun setActions(actions: List<*>)

    fun setContent(content: IContent?)

    fun updateAction(action: BaseAction)
}
