/*
 * A navigation step that closes the current screen or player, as fromFrw directs, then opens
 * recommendations.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.screen.initdata.RecommendationsScreenInitData

class UiMapiActionInvokerListenerLambda13(
	val screenType: Int,
	val type: Int,
	val contentId: String,
	val fromFrw: Boolean
) : NavigatorTransaction {
	override fun doAll(navigator: Navigator) {
		navigator.closeCurrentOrPlayer(fromFrw)
		// type 1 becomes true in the init data, and every other type, such as 0 or 2, becomes
		// false.
		navigator.showRecommendations(RecommendationsScreenInitData(screenType, type == 1, contentId))
	}
}
