package ru.valvonex.client.appcore.entity

import ru.valvonex.client.appivi.R
import ru.valvonex.models.screen.initdata.MainScreenInitData
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.utils.ViewUtils

class NavigatorImplLambda4(val navigatorImpl: NavigatorImpl, val shouldSkipFirstOnEnter: Boolean, val shouldCallSuccessLoginPullOverlay: Boolean) : NavigatorTransaction {
    override fun doAll(navigator: Navigator) {
        // The back-stack clear is scheduled first, and the navigation bar is made visible before
        // the MY_IVI tab opens with both flags.
        navigatorImpl.mFragments.runOnUiWhileAlive(TransactionTaskRunner(navigatorImpl.mFragments, NavigatorImplLambda0(navigatorImpl.mFragments, 1), 2))
        ViewUtils.setViewVisible(navigatorImpl.mActivityContentView!!.findViewById(R.id.navigation), true)
        navigatorImpl.openBottomTab(UiKitTabBar.Item.MY_IVI, MainScreenInitData(shouldSkipFirstOnEnter, shouldCallSuccessLoginPullOverlay))
    }
}
