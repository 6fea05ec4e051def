/*
 * Opens the player screen for a bundle, either directly or by re-posting itself. Every classId
 * except 1 builds a copy with classId 1 and queues it on mFragments inside a TransactionTaskRunner
 * with mode 2. Variant 1 looks at the current fragment. If no PlayerFragment is showing, it builds
 * one with the bundle as its arguments and pushes it. Otherwise it hands the bundle to
 * NavigatorImplLambda8 inside one transaction, which closes the old player before pushing a new
 * one.
 */
package ru.valvonex.client.appcore.entity

/**
 * Runnable whose behaviour is picked by classId. Variants 0, 2 and any other value all post
 * variant 1 through TransactionTaskRunner.
 */
class NavigatorImplLambda7(
	val navigatorImpl: ru.valvonex.client.appcore.entity.NavigatorImpl,
	val bundle: android.os.Bundle,
	val classId: Int
) : java.lang.Runnable {
	override fun run() {
		when (classId) {
			0 -> {
				val navigatorTransaction = ru.valvonex.client.appcore.entity.NavigatorImplLambda7(navigatorImpl, bundle, 1)
				navigatorImpl.mFragments.runOnUiWhileAlive(ru.valvonex.client.appcore.entity.TransactionTaskRunner(navigatorImpl.mFragments, navigatorTransaction, 2))
			}
			1 -> {
				var fragment = navigatorImpl.currentFragment
				// Branching on the current fragment replaces a running player instead of stacking
				// a second one on top of it.
				val isPlayer = fragment is ru.valvonex.client.player.PlayerFragment
				if (!isPlayer) {
					fragment = ru.valvonex.client.player.PlayerFragment()
					fragment.arguments = bundle
					val fragments = navigatorImpl.mFragments
					// The new fragment is stored as the pending top before its push task is
					// queued, so it is already recorded while the push waits on the UI queue.
					fragments.mPendingFragmentsTop.set(fragment)
					val showFragment = ru.valvonex.client.appcore.entity.PushFragmentTask(fragments, -1, fragment)
					fragments.runOnUiWhileAlive(ru.valvonex.client.appcore.entity.TransactionTaskRunner(fragments, showFragment, 0))
				} else navigatorImpl.doInOneTransaction(ru.valvonex.client.appcore.entity.NavigatorImplLambda8(navigatorImpl, bundle, 2))
			}
			2 -> {
				val runnable = ru.valvonex.client.appcore.entity.NavigatorImplLambda7(navigatorImpl, bundle, 1)
				navigatorImpl.mFragments.runOnUiWhileAlive(ru.valvonex.client.appcore.entity.TransactionTaskRunner(navigatorImpl.mFragments, runnable, 2))
			}
			else -> {
				val runnable = ru.valvonex.client.appcore.entity.NavigatorImplLambda7(navigatorImpl, bundle, 1)
				navigatorImpl.mFragments.runOnUiWhileAlive(ru.valvonex.client.appcore.entity.TransactionTaskRunner(navigatorImpl.mFragments, runnable, 2))
			}
		}
	}
}
