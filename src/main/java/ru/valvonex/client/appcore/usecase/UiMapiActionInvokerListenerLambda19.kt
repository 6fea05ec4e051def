/*
 * Runs once navigation is ready and starts a transaction that closes as wasBackValidation directs,
 * then invokes the supplied navigation.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.entity.Navigator

class UiMapiActionInvokerListenerLambda19(
	val listener: UiMapiActionInvokerListener,
	val wasBackValidation: Boolean,
	// selects the variant of the transaction to start
	val classId: Int,
) : Navigator.OnNavigationReady {
	override fun onReady(invoker: Navigator.NavigatorInvoker) {
		when (classId) {
			// classId 0 maps to variant 1 of the transaction, and any other value maps to variant
			// 0.
			0 -> listener.navigator.doInOneTransaction(UiMapiActionInvokerListenerLambda32(wasBackValidation, invoker, 1))
			else -> listener.navigator.doInOneTransaction(UiMapiActionInvokerListenerLambda32(wasBackValidation, invoker, 0))
		}
	}
}
