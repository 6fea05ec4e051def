package ru.valvonex.client.appcore.entity

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import java.io.Serializable
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.uikit.tabbar.UiKitTabBar

class NavigatorImplLambda14(val f0: Any, val f1: Any?, val f2: Serializable?, val classId: Int) : Runnable {

    /**
     * Argument order is swapped here: f1 holds the ScreenInitData, f2 the tab item, and classId is
     * always 2.
     */
    constructor(manager: FragmentsTransitionManager, item: UiKitTabBar.Item, data: ScreenInitData) : this(manager, data, item, 2)

    override fun run() {
        when (classId) {
            0 -> {
                // f2 is the screen class, which the factory requires.
                val fragment =
                        (f0 as NavigatorImpl).mScreenFragmentFactory.create(f1 as ScreenInitData, f2 as Class<*>)
                (f0 as NavigatorImpl).mFragments.mPendingFragmentsTop.set(fragment)
                (f0 as NavigatorImpl).mFragments.runOnUiWhileAlive(
                        TransactionTaskRunner((f0 as NavigatorImpl).mFragments,
                                PushFragmentTask((f0 as NavigatorImpl).mFragments,
                                        -1,
                                        fragment),
                                0)
                )
            }
            // The dialog is shown first and only then registered, with f2 passed as a String.
            1 -> {
                (f1 as AlertDialog).show()
                (f0 as DialogsControllerImpl).registerOpened(f1 as Dialog, f2 as String)
            }
            else -> {
                val manager = f0 as FragmentsTransitionManager
                val item = f2 as UiKitTabBar.Item
                // Only the tab's ordinal is passed on, so the order of UiKitTabBar.Item entries
                // matters here.
                manager.runWithVersion(TabSwitchOnVersionInfo(manager,
                        item.ordinal, f1 as ScreenInitData))
            }
        }
    }
}
