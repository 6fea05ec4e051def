package ru.valvonex.client.appcore.entity

import ru.valvonex.client.appivi.R
import ru.valvonex.models.screen.initdata.MainScreenInitData
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.utils.ViewUtils

class NavigatorImplLambda4(val f0: NavigatorImpl, val f1: Boolean, val f2: Boolean) : NavigatorTransaction {
    override fun doAll(navigator: Navigator) {
        // The back-stack clear is scheduled first, and the navigation bar is made visible before
        // the MY_IVI tab opens with f1 and f2.
        f0.mFragments.runOnUiWhileAlive(TransactionTaskRunner(f0.mFragments, NavigatorImplLambda0(f0.mFragments, 1), 2))
        ViewUtils.setViewVisible(f0.mActivityContentView!!.findViewById(R.id.navigation), true)
        f0.openBottomTab(UiKitTabBar.Item.MY_IVI, MainScreenInitData(f1, f2))
    }
}
