/*
 * A deferred call that changes an item's state in favourites or notifications.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.models.ActionType
import ru.valvonex.models.FavouriteType

class UiMapiActionInvokerListenerLambda26(
	val type: ActionType,
	val favouriteType: FavouriteType,
	val listener: UiMapiActionInvokerListener,
	val contentId: Int,
	val wasFilled: Boolean,
) : () -> Any? {
	override fun invoke(): Any? {
		// Only DELETE clears the flag. The last argument is the inverse of wasFilled, so wasFilled
		// true passes false. QUEUE goes to favourites, and every other type goes to notifications.
		val flag = type != ActionType.DELETE
		return if (favouriteType == FavouriteType.QUEUE) {
			listener.favouritesRepository.changeFavouriteRx(contentId, flag, !wasFilled)
		} else {
			listener.notificationsRepository.changeNotificationRx(flag, favouriteType, contentId, !wasFilled)
		}
	}
}
