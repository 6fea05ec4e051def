/*
 * Acts both as a player listener event and as a navigator transaction, and reads value, flag and
 * classId differently in each role. As an event, invoke passes value and flag to
 * onDeviceVolumeChanged. It uses a media3 listener when classId is 1 and an ExoPlayer 2 listener
 * otherwise. As a transaction, it first closes the current screen or player per flag. classId 0
 * then shows a page picked by value, and any other classId shows the TV-plus screen for value.
 */
package ru.valvonex.client.appcore.usecase

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction

class MapiPageTransaction : ListenerSet.Event<Any>,
	com.google.android.exoplayer2.util.ListenerSet.Event<Any>, NavigatorTransaction {
	val value: Int
	val flag: Boolean
	val classId: Int


	constructor(i: Int, z: Boolean, i2: Int) {
		value = i
		flag = z
		this.classId = i2
	}

	/**
	 * Sets the same fields as the other constructor; the two overloads differ only in argument
	 * order.
	 */
	constructor(z: Boolean, i: Int, i2: Int) {
		flag = z
		value = i
		this.classId = i2
	}

	override fun invoke(listener: Any) {
		when (classId) {
			1 -> {
				(listener as Player.Listener).onDeviceVolumeChanged(value, flag)
			}

			else -> {
				(listener as com.google.android.exoplayer2.Player.Listener).onDeviceVolumeChanged(value, flag)
			}
		}
	}

	override fun doAll(navigator: Navigator) {
		when (classId) {
			0 -> {
				navigator.closeCurrentOrPlayer(flag)
				// Example: value 2 shows catalog 14 and value 6 shows catalog 18. Value 5 and any
				// other value not listed fall through to showPages(value).
				when (value) {
					1 -> {
						navigator.showMainPage()
					}
					2 -> {
						navigator.showCatalog(14)
					}
					3 -> {
						navigator.showCatalog(15)
					}
					4 -> {
						navigator.showCatalog(17)
					}
					6 -> {
						navigator.showCatalog(18)
					}
					else -> {
						navigator.showPages(value)
					}
				}
			}
			else -> {
				navigator.closeCurrentOrPlayer(flag)
				navigator.showTvPlusScreen(value)
			}
		}

	}
}
