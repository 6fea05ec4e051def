/*
 * Opens the flow screen in two steps. onVersionInfo schedules a new copy of this action as a
 * navigator transaction, but only when the version parameters carry a non-null flow_config. doAll
 * then asks the controller to show its overlay on the flow. In that callback, whatever the result,
 * it closes the current screen or player per isCloseCurrent and shows the flow screen for query.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.flow.FlowScreenItemQuery

class MapiFlowScreenAction(
	val listener: UseCaseMapiActionListener,
	val isCloseCurrent: Boolean,
	val query: FlowScreenItemQuery?) : VersionInfoProvider.SuccessVersionInfoListener, NavigatorTransaction {
	override fun doAll(navigator: Navigator) {
		listener.useCaseMapiAction.mSuperVpkController.showSuperVpkOnFlow { result ->
			navigator.closeCurrentOrPlayer(isCloseCurrent)
			navigator.showFlowScreen(query)
		}
	}

	override fun onVersionInfo(id: Int, versionInfo: VersionInfo) {
		// Without flow_config nothing is scheduled, so this call never opens the flow screen.
		if (versionInfo.parameters.flow_config != null) {
			listener.useCaseMapiAction.mNavigator.doInOneTransaction(
				MapiFlowScreenAction(listener, isCloseCurrent, query))
		}
	}
}
