package ru.valvonex.client.appcore.entity

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import java.io.Serializable
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.uikit.tabbar.UiKitTabBar

class NavigatorImplLambda14(val target: Any, val argument: Any?, val extra: Serializable?, val classId: Int) : Runnable {

    /**
     * Argument order is swapped here: argument holds the ScreenInitData, extra the tab item, and
     * classId is always 2.
     */
    constructor(manager: FragmentsTransitionManager, item: UiKitTabBar.Item, data: ScreenInitData) : this(manager, data, item, 2)

    override fun run() {
        when (classId) {
            0 -> {
                // extra is the screen class, which the factory requires.
                val fragment =
                        (target as NavigatorImpl).mScreenFragmentFactory.create(argument as ScreenInitData, extra as Class<*>)
                (target as NavigatorImpl).mFragments.mPendingFragmentsTop.set(fragment)
                (target as NavigatorImpl).mFragments.runOnUiWhileAlive(
                        TransactionTaskRunner((target as NavigatorImpl).mFragments,
                                PushFragmentTask((target as NavigatorImpl).mFragments,
                                        -1,
                                        fragment),
                                0)
                )
            }
            // The dialog is shown first and only then registered, with extra passed as a String.
            1 -> {
                (argument as AlertDialog).show()
                (target as DialogsControllerImpl).registerOpened(argument as Dialog, extra as String)
            }
            else -> {
                val manager = target as FragmentsTransitionManager
                val item = extra as UiKitTabBar.Item
                // Only the tab's ordinal is passed on, so the order of UiKitTabBar.Item entries
                // matters here.
                manager.runWithVersion(TabSwitchOnVersionInfo(manager,
                        item.ordinal, argument as ScreenInitData))
            }
        }
    }
}
