/*
 * A navigation step that a Navigator runs. doAll casts the stored value to the type its classId
 * branch expects. It then closes the current screen or the player and opens the matching screen.
 * The URL constructor fixes classId at 1. The other constructor takes classId from the caller, who
 * must pair it with a value of the right type.
 */
package ru.valvonex.client.appcore.usecase

import java.io.Serializable

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData

class UiMapiActionInvokerListenerLambda0 : NavigatorTransaction {
	// selects which navigation this transaction performs
	val classId: Int
	val value: Serializable
	val closeCurrent: Boolean

	constructor(url: String, closeCurrent: Boolean) {
		classId = 1
		value = url
		this.closeCurrent = closeCurrent
	}

	/**
	 * classId 0 expects BroadcastInfo, 2 expects CollectionInfo, 3 expects
	 * LiveStreamContentCardInitData, and any other value expects CatalogInfo. A mismatch throws
	 * ClassCastException in doAll.
	 */
	constructor(closeCurrent: Boolean, value: BaseValue, classId: Int) {
		this.classId = classId
		this.closeCurrent = closeCurrent
		this.value = value
	}

	override fun doAll(navigator: Navigator) {
		when (classId) {
			0 -> {
				val info = value as BroadcastInfo
				navigator.closeCurrentOrPlayer(closeCurrent)
				navigator.showBroadcastDetail(info)
			}
			1 -> {
				val url = value as String
				// Only the link branch always closes the player and passes closeCurrent on to
				// openLinkOrRedirect.
				navigator.closePlayer()
				navigator.openLinkOrRedirect(url, closeCurrent)
			}
			2 -> {
				val info = value as CollectionInfo
				navigator.closeCurrentOrPlayer(closeCurrent)
				navigator.showCollection(info, true)
			}
			3 -> {
				val initData = value as LiveStreamContentCardInitData
				navigator.closeCurrentOrPlayer(closeCurrent)
				navigator.showLiveStreamContentCard(initData)
			}
			else -> {
				val info = value as CatalogInfo
				navigator.closeCurrentOrPlayer(closeCurrent)
				navigator.showGenres(info)
			}
		}
	}
}
