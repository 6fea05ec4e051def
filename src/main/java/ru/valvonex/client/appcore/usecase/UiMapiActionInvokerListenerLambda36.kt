/*
 * A failure callback for the super VPK step: it ignores the failure details and shows the modal
 * flow for the stored queries.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.SuperVpkResult
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.flow.FlowScreenItemQuery

class UiMapiActionInvokerListenerLambda36(
	val navigator: Navigator,
	val flow: Array<FlowScreenItemQuery>,
) : (SuperVpkResult.Failed) -> Unit {
	override fun invoke(it: SuperVpkResult.Failed) {
		navigator.showModalFlow(flow)
	}
}
