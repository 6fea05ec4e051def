/*
 * Serves as both the settings panel's hide listener and its tab click listener. On hide, it
 * reports the current tab (0 without a pager) only when a presenter is set; tab clicks go to the
 * presenter.
 */
package ru.valvonex.client.media

import ru.valvonex.tools.view.OnHideListener
import ru.valvonex.uikit.tabs.UiKitTabLayout

internal class PlayerSettingsTabListener(private val controller: PlayerSettingsController) : UiKitTabLayout.OnTabClickListener, OnHideListener {
	override fun onHide() {
		if (controller.mPresenter != null) {
			controller.mPresenter!!.onSettingsClose(if(controller.mViewPager != null) controller.mViewPager!!.currentItem else 0)
			controller.mSettingsControllerListener.onSettingsClose()
		}
	}

	override fun onTabClicked(currentPagePosition: Int) {
		if (controller.mPresenter != null) controller.mPresenter!!.onSettingsTabClicked(currentPagePosition)
	}

}
