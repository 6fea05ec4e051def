/*
 * Used as a result callback: it shows the modal flow screen with the stored queries whatever
 * result type arrives, null included.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.SuperVpkResultType
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.flow.FlowScreenItemQuery

class ModalFlowCallback(
	val navigator: Navigator,
	val querys: Array<FlowScreenItemQuery?>?) : Function1<SuperVpkResultType?, Unit> {
	override fun invoke(type: SuperVpkResultType?) {
		navigator.showModalFlowScreen(querys)
	}
}
