/*
 * Fills the screen's tab strip with one tab per TabScreenState title, reselects the screen's
 * active tab and shows or hides the strip by hasTabs; it expects the screen's layout binding as
 * its argument.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.uikit.tabs.UiKitTabs
import ru.valvonex.utils.ViewUtils

internal class LiveSearchCatalogScreenCreateTabsIfNeedLambda(
    val tabsItems: Array<TabScreenState>,
    val screen: LiveSearchCatalogScreen,
    val hasTabs: Boolean,
    ) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        val binding = p1 as LiveSearchCatalogLayoutBinding
        val tabs = tabsItems.map { UiKitTabs.Data(it.title) }.toTypedArray()
        binding.tabs.setItems(tabs)
        // mActiveTab is read when this runs, not when the object is built, so a tab change made in
        // between is still reflected.
        val tabPosition = screen.mActiveTab
        val tabsView = binding.tabs
        tabsView.setCurrentTabPosition(tabPosition)
        // Items and position are set even when hasTabs is false; only the strip's visibility
        // changes.
        ViewUtils.setViewVisible(tabsView, hasTabs)
    }
}
