/*
 * Opens an offline file in the player after checking whether it may be played. Variant 0 hands a
 * copy with classId 1 to doInBackgroundOrScheduleTransaction. Any other classId does the check: it
 * reads user, cast, SD card and subscription state. It then computes a can-not-play status and
 * posts NavigatorImplLambda27 with the result to the UI queue.
 */
package ru.valvonex.client.appcore.entity

class NavigatorImplLambda9(
	val navigatorImpl: ru.valvonex.client.appcore.entity.NavigatorImpl,
	val offlineFile: ru.valvonex.models.OfflineFile,
	val flag: Boolean,
	val dialogsController: DialogsController,
	val classId: Int
) : java.lang.Runnable {
	override fun run() {
		when (classId) {
			0 -> {
				val runnable = ru.valvonex.client.appcore.entity.NavigatorImplLambda9(navigatorImpl, offlineFile, flag, dialogsController, 1)
				navigatorImpl.mFragments.doInBackgroundOrScheduleTransaction(runnable)
			}
			else -> {
				val currentFragment = navigatorImpl.currentFragment
				// A player that is already current stops the offline opening, so a second player
				// is never pushed on top of it.
				if (currentFragment is ru.valvonex.client.player.PlayerFragment) ru.valvonex.logging.L.d("already in player, skip offline file opening") else {
					val userController = navigatorImpl.mUserController
					userController.currentUserId
					val isCurrentUserIvi = userController.isCurrentUserIvi
					val hasConnection = ru.valvonex.client.gcm.RemoteDeviceControllerImpl.INSTANCE.hasConnection()
					val sDCardAvailable = navigatorImpl.mDeviceSettingsProvider.isSDCardAvailable()
					val hasAnyActiveSubscription = navigatorImpl.mSubscriptionController.hasAnyActiveSubscription()
					// All four inputs are read at the moment the check runs, so the status
					// reflects the device state at that time and not when the task was created.
					val cannotPlayStatus = ru.valvonex.download.utils.OfflineUtils.getCanNotPlayStatus(offlineFile, isCurrentUserIvi, hasConnection, sDCardAvailable, hasAnyActiveSubscription)
					val runnable = ru.valvonex.client.appcore.entity.NavigatorImplLambda27(navigatorImpl, cannotPlayStatus, offlineFile, flag, dialogsController)
					navigatorImpl.mFragments.runOnUiWhileAlive(runnable)
				}
			}
		}
	}
}
