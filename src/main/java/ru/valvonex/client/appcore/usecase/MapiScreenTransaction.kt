/*
 * Runs one of several navigation steps chosen by classId, casting first to the type that step
 * needs. Each numbered branch closes the current screen or player per flag before acting: it shows
 * genres, a collection, broadcast details or a live stream card, or it invokes a stored invoker.
 * The default branch closes the player fragment and opens the link held in first. onReady expects
 * first to be a UseCaseMapiActionListener. It schedules a new transaction on that listener's
 * navigator carrying the received invoker.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData

class MapiScreenTransaction : Navigator.OnNavigationReady, NavigatorTransaction {
	val first: Any
	val flag: Boolean
	val classId: Int

	constructor(any: Any, z: Boolean, i: Int) {
		first = any
		flag = z
		this.classId = i
	}

	constructor(z: Boolean, any: Any, i: Int) {
		flag = z
		first = any
		classId = i
	}

	override fun onReady(invoker: Navigator.NavigatorInvoker) {
		(first as UseCaseMapiActionListener).useCaseMapiAction.mNavigator.doInOneTransaction(
			MapiScreenTransaction(flag, invoker, 5))
	}

	override fun doAll(navigator: Navigator) {
		// classId 1 and any value not listed take the default link branch.
		when (this.classId) {
			0 -> {
				navigator.closeCurrentOrPlayer(flag)
				navigator.showGenresScreen(first as CatalogInfo?)
			}

			2 -> {
				navigator.closeCurrentOrPlayer(flag)
				navigator.showCollection(first as CollectionInfo)
			}

			3 -> {
				navigator.closeCurrentOrPlayer(flag)
				navigator.showBroadcastDetailScreen(first as BroadcastInfo?)
			}

			4 -> {
				navigator.closeCurrentOrPlayer(flag)
				navigator.showLiveStreamContentCard(first as LiveStreamContentCardInitData)
			}

			5 -> {
				navigator.closeCurrentOrPlayer(flag)
				(first as Navigator.NavigatorInvoker).invokeNavigation()
			}

			else -> {
				navigator.closePlayerFragment()
				navigator.openLinkOrRedirect(first as String?, flag)
			}
		}
	}
}
