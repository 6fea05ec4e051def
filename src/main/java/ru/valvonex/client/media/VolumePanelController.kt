/*
 * Handles volume keys for the player and holds the volume panel's show and hide animation
 * controller. Key presses go to the presenter, and both handlers report the key as consumed.
 */
package ru.valvonex.client.media

import ru.valvonex.client.appivi.databinding.PlayerVolumePanelBinding
import ru.valvonex.player.view.IVolumePlayerView
import ru.valvonex.player.view.PlayerViewPresenter
import ru.valvonex.tools.view.AnimVisibleController

class VolumePanelController(
		@JvmField val mPresenter: PlayerViewPresenter,
		@JvmField val mLayoutBinding: PlayerVolumePanelBinding
) : IVolumePlayerView {
	@JvmField
	val mVolumeAnimVisibleController: AnimVisibleController
	@JvmField
	var mIsPanelEnabled = false
	@JvmField
	var mIsOverlappedByDialog = false

	/**
	 * Registers the panel root with a builder, sets a hide delay of 1500 and builds the controller
	 * once, so the val is fixed for the object's lifetime.
	 */
	init {
		val builder = AnimVisibleController.Builder()
		builder.addView(mLayoutBinding.root)
		builder.mHideDelay = 1500L
		mVolumeAnimVisibleController = builder.build()
	}

	override fun onVolumeKeyDown(): Boolean {
		// Returning true marks the key event as handled.
		mPresenter.decreaseVolume(true)
		return true
	}

	override fun onVolumeKeyUp(): Boolean {
		mPresenter.increaseVolume(true)
		return true
	}
}
