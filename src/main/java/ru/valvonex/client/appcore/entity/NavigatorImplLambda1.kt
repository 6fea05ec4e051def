/*
 * Runs one of five navigation actions on a NavigatorImpl chosen by classId: removing the fragment
 * in the main container, opening the favourites tab, adding the developer options screen over the
 * activity content, forwarding a back press, or popping one back-stack entry while a player is
 * current. The pop is not done here directly. It is handed to the fragments manager through
 * runOnUiWhileAlive as a NavigatorImplLambda0 with classId 0.
 */
package ru.valvonex.client.appcore.entity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.valvonex.client.activity.MobileDeveloperOptionsFragment
import ru.valvonex.client.appivi.R
import ru.valvonex.client.player.PlayerFragment
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.utils.FragmentsUtils

class NavigatorImplLambda1(val navigator: NavigatorImpl, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val ifFragmentManager: FragmentManager = navigator.mFragments.mFragmentManager
                // Whatever fragment occupies R.id.container is removed, whatever its type; when
                // the container is empty nothing is committed.
                val ifLeakedPlayer: Fragment? = ifFragmentManager.findFragmentById(R.id.container)
                if (ifLeakedPlayer != null) {
                    val removeTransaction: FragmentTransaction = ifFragmentManager.beginTransaction()
                    removeTransaction.remove(ifLeakedPlayer)
                    FragmentsUtils.safeCommitTransaction(removeTransaction)
                }
            }
            1 -> navigator.openBottomTab(UiKitTabBar.Item.FAVOURITES)
            2 -> {
                val fragmentTransaction: FragmentTransaction = navigator.mActivity!!.supportFragmentManager.beginTransaction()
                val fragment: MobileDeveloperOptionsFragment = MobileDeveloperOptionsFragment()
                fragmentTransaction.add(android.R.id.content, fragment)
                fragmentTransaction.commit()
            }
            3 -> navigator.onBackPressedInner()
            else -> {
                if (navigator.currentFragment is PlayerFragment) {
                    navigator.mFragments.runOnUiWhileAlive(NavigatorImplLambda0(navigator.mFragments, 0))
                }
            }
        }
    }
}
