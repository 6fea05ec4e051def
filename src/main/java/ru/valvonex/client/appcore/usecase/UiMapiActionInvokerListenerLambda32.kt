/*
 * A transaction that closes the current screen or player as wasBackValidation directs, then hands
 * control to the stored navigation invoker.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction

class UiMapiActionInvokerListenerLambda32(
	val wasBackValidation: Boolean,
	val navigationInvoker: Navigator.NavigatorInvoker,
	// both variants perform the same navigation
	val classId: Int,
) : NavigatorTransaction {
	override fun doAll(navigator: Navigator) {
		when (classId) {
			0 -> {
				navigator.closeCurrentOrPlayer(wasBackValidation)
				navigationInvoker.invokeNavigation()
			}
			else -> {
				navigator.closeCurrentOrPlayer(wasBackValidation)
				navigationInvoker.invokeNavigation()
			}
		}
	}
}
