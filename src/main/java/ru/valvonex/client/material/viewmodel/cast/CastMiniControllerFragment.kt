/*
 * A compact cast control screen for playback on a remote device, driven by a
 * CastMiniControllerPresenterImpl created through getPlayerViewPresenter. The presenter calls back
 * into the view methods here, and many of those callbacks are left empty. The screen switches
 * between two layouts. In control mode, the up arrow and play/pause are shown and the cast button
 * is hidden, which is what showPlayPauseButton does. In idle mode, only the cast button is shown,
 * which is what initCastButton(true) does. Click listeners are attached in onViewCreated and again
 * after configuration changes, and the cast button is released with the remote device controller
 * in onDestroy.
 */
package ru.valvonex.client.material.viewmodel.cast

import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CastMiniControllerLayoutBinding
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.client.material.presenterimpl.cast.minicontroller.CastMiniControllerPresenterImpl
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.content.DescriptorSkipType
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.player.view.PlayerViewPresenter
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.utils.ViewUtils

/**
 * Маленький экран управления при запущенном cast.
 */
open class CastMiniControllerFragment : CastBaseFragment<PlayerViewPresenter, CastMiniControllerLayoutBinding>() {
    /**
     * Shared by several views and dispatched on view id. Tapping play/pause toggles playback
     * through the presenter.
     */
    val mCastMiniControllerOnClickListener = View.OnClickListener { v: View? ->
        if (v!!.id == mLayoutBinding.castMiniController.id) {
            // A tap on the castMiniController view goes nowhere near the presenter; it only
            // switches the layout back to control mode.
            showPlayPauseButton()
        } else if (v.id == mLayoutBinding.playPause.id) {
            mPlayerViewPresenter!!.onPlayPauseButton()
        }
    }
    /**
     * Both drawables stay null until onCreate runs, and setPlayPauseState picks between them.
     */
    var mPlayDrawable: Drawable? = null
    var mPauseDrawable: Drawable? = null
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached to an activity, so this must stay
        // in onCreate or later.
        mPlayDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.cast_mini_controller_play)
        mPauseDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.cast_mini_controller_pause)
    }

    /**
     * The arguments are ignored, and each call builds a new presenter.
     */
    final override fun getPlayerViewPresenter(arguments: Bundle?): PlayerViewPresenter {
        return CastMiniControllerPresenterImpl()
    }

    final override fun getLayoutId(): Int = R.layout.cast_mini_controller_layout

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (mPlayerViewPresenter as PlayerViewPresenter?)!!.onConfigurationChanged()
        // The listeners are attached again after the configuration change, the same as in
        // onViewCreated.
        mLayoutBinding.playPause.setOnClickListener(mCastMiniControllerOnClickListener)
        mLayoutBinding.openExpandedWrapper.setOnClickListener(mCastMiniControllerOnClickListener)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLayoutBinding.playPause.setOnClickListener(mCastMiniControllerOnClickListener)
        mLayoutBinding.openExpandedWrapper.setOnClickListener(mCastMiniControllerOnClickListener)
        setArrowIcon()
    }

    final override fun applyImage(url: String?) {}
    final override fun applyVideoTitle(title: CharSequence?) {
        mLayoutBinding.title.text = title
    }

    final override fun applyCollectionTitle(title: String?, receiverName: String?) {
        mLayoutBinding.title.text = title
        mLayoutBinding.receiver.text = receiverName
    }

    /**
     * A null or other mode falls through to the empty branch and changes nothing, and
     * shouldHideAll is not read.
     */
    final override fun setViewMode(viewMode: IPlayerView.ViewMode?, shouldHideAll: Boolean) {
        when (viewMode) {
            IPlayerView.ViewMode.NONE -> {
                ViewUtils.setViewVisible(mLayoutBinding.openExpandedWrapper, false)
                ViewUtils.setViewVisible(mLayoutBinding.openExpanded, false)
                hideLoader()
                // The title comes from a string resource looked up by its numeric id, and the
                // receiver line shows the presenter's cast device name.
                applyCollectionTitle(
                    requireContext().getString(2131951978),
                    (mPlayerViewPresenter as PlayerViewPresenter).castDeviceFriendlyName
                )
                // This hides play/pause, the arrow and the loader, leaving only the cast button.
                initCastButton(true)
            }

            IPlayerView.ViewMode.CONTENT, IPlayerView.ViewMode.ADV -> {
                showPlayPauseButton()
                setArrowIcon()
            }

            else -> {}
        }
    }

    /**
     * The icon loads asynchronously, and the callback both sets it and makes openExpanded visible.
     * context!! throws if the fragment is detached. Because several paths call this method, the
     * icon may be loaded more than once.
     */
    fun setArrowIcon() {
        SoleaLoader.load(
            context!!,
            SoleaItem(SoleaTypedItem.arrowUpStraight_16, SoleaColors.white),
            true
        ) { result: BitmapDrawable? ->
            mLayoutBinding.openExpanded.setImageDrawable(result)
            mLayoutBinding.openExpanded.setVisibility(View.VISIBLE)
        }
    }

    final override fun setIsPendingPIP(isPendingPIP: Boolean) {}
    /**
     * This is the inverse of initCastButton(true): the controls are shown and the cast button is
     * hidden, but not released.
     */
    final override fun showPlayPauseButton() {
        setArrowIcon()
        ViewUtils.setViewVisible(mLayoutBinding.openExpandedWrapper, true)
        ViewUtils.setViewVisible(mLayoutBinding.openExpanded, true)
        ViewUtils.setViewVisible(mLayoutBinding.playPause, true)
        ViewUtils.setViewVisible(mLayoutBinding.castButton, false)
    }

    final override fun hideSkipButton() {}
    final override fun showSettingsLoader() {}
    final override fun hideSettingsLoader() {}
    final override fun applySeekbarPos(position: Int) {}
    final override fun applySkipButton(
        skipType: DescriptorSkipType?,
        skipTime: Boolean
    ) {
    }

    final override fun close(userInitiated: Boolean) {
        (mPlayerViewPresenter as PlayerViewPresenter?)!!.onCloseByUser(userInitiated)
    }

    /**
     * Hiding the cast button through initCastButton(false) also releases it from the remote device
     * controller.
     */
    final override fun showLoader() {
        ViewUtils.setViewVisible(mLayoutBinding.loader, true)
        initCastButton(false)
    }

    final override fun hideLoader() {
        ViewUtils.setViewVisible(mLayoutBinding.loader, false)
    }

    final override fun isShowingEndScreen(): Boolean {
        return false
    }

    /**
     * With no end screen here, this delegates to the presenter's play-next handler with false.
     */
    final override fun showEndScreenOrClose() {
        (mPlayerViewPresenter as PlayerViewPresenter?)!!.onPlayNextButton(false)
    }

    final override fun showEndScreenOrSystemUi() {}
    final override fun refreshMenuSettings() {}
    final override fun setFullScreenButtonVisibility(visibility: Boolean) {}
    /**
     * For example, when isPlaying is true the pause image is shown, so the button displays the
     * action a tap performs.
     */
    final override fun setPlayPauseState(isPlaying: Boolean, userInitiated: Boolean) {
        mLayoutBinding.playPause.setImageDrawable(if (isPlaying) mPauseDrawable else mPlayDrawable)
    }

    final override fun setCastButtonVisibility(visibility: Boolean) {
        initCastButton(visibility)
    }

    /**
     * With true, the cast button is registered with the singleton remote device controller and
     * every other control is hidden. With false, the button is released first and then hidden, and
     * the other controls are left as they are.
     */
    fun initCastButton(isVisible: Boolean) {
        if (isVisible) {
            ViewUtils.setViewVisible(mLayoutBinding.castButton, true)
            RemoteDeviceControllerImpl.INSTANCE.initCastButton(mLayoutBinding.castButton)
            ViewUtils.setViewVisible(mLayoutBinding.openExpandedWrapper, false)
            ViewUtils.setViewVisible(mLayoutBinding.openExpanded, false)
            ViewUtils.setViewVisible(mLayoutBinding.playPause, false)
            ViewUtils.setViewVisible(mLayoutBinding.loader, false)
        } else {
            RemoteDeviceControllerImpl.INSTANCE.deInitCastButton(mLayoutBinding.castButton)
            ViewUtils.setViewVisible(mLayoutBinding.castButton, false)
        }
    }

    final override fun fadeOutPlayer(introIsAdv: Boolean, shouldHideAll: Boolean) {}
    final override fun fadeInPlayer() {}
    final override fun updateSeeAlsoVisibility() {}
    final override fun initMarathonMode(isMarathonEnabled: Boolean, showHint: Boolean) {}
    final override fun setMarathonActive(isMarathonActive: Boolean, showHint: Boolean) {}
    final override fun onDestroy() {
        // The release happens before super.onDestroy, while the binding and its cast button are
        // still reachable.
        RemoteDeviceControllerImpl.INSTANCE.deInitCastButton(mLayoutBinding!!.castButton)
        super.onDestroy()
    }
}
