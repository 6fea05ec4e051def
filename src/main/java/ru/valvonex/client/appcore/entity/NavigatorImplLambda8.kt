/*
 * Receives version info and then opens the player. onVersionInfo first writes the app version, the
 * subsite id and the serialized VersionInfo into the bundle. The bundle later becomes the player's
 * arguments. doAll is the transaction body that NavigatorImplLambda7 variant 1 runs when a player
 * is already current.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.modelrepository.VersionInfoProvider

class NavigatorImplLambda8(
	val navigatorImpl: ru.valvonex.client.appcore.entity.NavigatorImpl,
	val bundle: android.os.Bundle,
	val classId: Int
) : VersionInfoProvider.SuccessVersionInfoListener, NavigatorTransaction {
	/**
	 * Closes the current player first, then pushes a fresh PlayerFragment by the same steps
	 * NavigatorImplLambda7 uses, so only one player is left.
	 */
	override fun doAll(navigator: ru.valvonex.client.appcore.entity.Navigator) {
		navigatorImpl.closePlayerFragment()
		val fragment = ru.valvonex.client.player.PlayerFragment()
		fragment.arguments = bundle
		val fragments = navigatorImpl.mFragments
		fragments.mPendingFragmentsTop.set(fragment)
		val showFragment = ru.valvonex.client.appcore.entity.PushFragmentTask(fragments, -1, fragment)
		fragments.runOnUiWhileAlive(ru.valvonex.client.appcore.entity.TransactionTaskRunner(fragments, showFragment, 0))
	}

	/**
	 * Both branches store the same three values in the bundle before anything reads it, so the
	 * player always receives them.
	 */
	override fun onVersionInfo(actualAppVersion: Int, versionInfo: ru.valvonex.models.VersionInfo) {
		when (classId) {
			0 -> {
				bundle.putInt("actualAppVersion", actualAppVersion)
				bundle.putInt("actualSubsite", versionInfo.subsite_id)
				ru.valvonex.storage.PersistCache.writeToArgs(bundle, ru.valvonex.models.VersionInfo::class.java, versionInfo, "versionInfo")
				val controller = ru.valvonex.client.gcm.RemoteDeviceControllerImpl.INSTANCE
				// While a cast device is connected the player is not opened locally. A bundle with
				// "content_video" is sent as an EventSwitchContent to mAppStatesGraph instead;
				// without that key nothing happens.
				if (controller.hasConnection()) {
					if (bundle.containsKey("content_video")) {
						ru.valvonex.logging.L.d("ividial open player with cast, switch content: " + bundle + " " + controller.getConnectedDevice())
						val event = ru.valvonex.client.appcore.cast.EventSwitchContent(bundle)
						navigatorImpl.mAppStatesGraph.notifyEvent(event)
					}
				} else {
					// classId 2 sends NavigatorImplLambda7 down its re-posting branch, which ends
					// in variant 1 opening the player.
					val runnable = ru.valvonex.client.appcore.entity.NavigatorImplLambda7(navigatorImpl, bundle, 2)
					navigatorImpl.mFragments.runOnUiWhileAlive(runnable)
				}
			}
			else -> {
				bundle.putInt("actualAppVersion", actualAppVersion)
				bundle.putInt("actualSubsite", versionInfo.subsite_id)
				ru.valvonex.storage.PersistCache.writeToArgs(bundle, ru.valvonex.models.VersionInfo::class.java, versionInfo, "versionInfo")
				// classId 3 reaches NavigatorImplLambda7's else branch, which reposts variant 1
				// just as classId 2 does.
				val runnable = ru.valvonex.client.appcore.entity.NavigatorImplLambda7(navigatorImpl, bundle, 3)
				navigatorImpl.mFragments.runOnUiWhileAlive(runnable)
			}
		}
	}
}
