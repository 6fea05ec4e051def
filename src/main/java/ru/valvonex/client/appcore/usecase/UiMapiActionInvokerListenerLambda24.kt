/*
 * Adapts the given callback to an action-performed consumer, running it each time the consumer is
 * invoked.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.ActivityCleanerLambda0
import ru.valvonex.appcore.events.mapi.MapiActionEventData

class UiMapiActionInvokerListenerLambda24(
	val onPerformedCallback: ActivityCleanerLambda0,
) : MapiActionEventData.OnActionPerformedConsumer {
	override fun invoke() {
		onPerformedCallback.run()
	}
}
