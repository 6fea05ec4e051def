/*
 * Drives one trailer page of a content card: it renders screen states that carry this holder's
 * unique id, fades and scales the page as it scrolls, and turns clicks, seeks and video surface
 * changes into events on the bus. Three flags are shared by the methods. applyPlayerState sets
 * mIsControlsEnabled, show and hide of the controls move mIsControlsVisible, and the shield
 * methods move mIsShieldsVisible. A main-thread Handler runs the delayed hiders, after 3 s for the
 * controls and 5 s for the shields. bind resets the view to idle, onStart and onStop attach and
 * detach the seek listener, and recyclerViews clears the views and drops the bus.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.graphics.SurfaceTexture
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import com.google.android.material.transition.platform.MaterialFade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.view.contentcard.ContentCardSeekBar
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundMuteButtonClick
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerPlayPauseClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent
import ru.valvonex.client.screensimpl.contentcard.event.VideoSurfaceEvent
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerExpandTrailerEnabledState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerMuteState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.ContentCardTrailerItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * Opts in to media3 APIs marked unstable, which this class uses through AspectRatioFrameLayout.
 */
@OptIn(markerClass = [UnstableApi::class])
class TrailerViewController(
    binding: ContentCardTrailerItemLayoutBinding,
) : BasePageViewController<ContentCardTrailerItemLayoutBinding>(binding) {

    /**
     * True only while the last applied player state is PLAYING or PAUSED; onFrameClicked also
     * clears it. It gates the mute button and whether the controls may be shown.
     */
    var mIsControlsEnabled = false
    /**
     * Set true on the first show of the controls and false by hideControls; while true, a new show
     * only restarts the hide timer and skips the layout changes.
     */
    var mIsControlsVisible = false

    /**
     * Runs the hiders on the main thread, where views may be touched. removeCallbacks matches by
     * instance, so the two Runnables are kept in fields and reused for every post.
     */
    val mHandler = Handler(ThreadUtils.getMainLooper())
    /**
     * Fires SHIELDS_HIDE_DELAY after playback starts: it hides the content and tech shields and
     * leaves the trailer shield shown in their place.
     */
    val mShieldsHider = Runnable {
        hideShields()
        ViewUtils.setViewVisible(mLayoutBinding.shieldTrailer, true)
    }
    /**
     * Fires CONTROLS_HIDE_DELAY after the controls were last shown or touched and hides them with
     * the transition.
     */
    val mControlsHider = Runnable {
        hideControls(true)
    }
    /**
     * Read once at construction. When true, the expand and mute buttons get no click listeners and
     * this class never makes them visible; the duration margin and the transition targets change
     * too.
     */
    val isTurkishLanguage: Boolean = LanguageUtils.isTurkish
    /**
     * While true, showAllShields reveals the content and tech shields and a PLAYING state arms the
     * shields timer. hideShields, hideAllShields and showTrailerShield clear it, and only
     * onPageSelected sets it back.
     */
    var mIsShieldsVisible = true

    /**
     * Attached in onStart and detached in onStop. While the user drags, the auto-hide is cancelled
     * so the controls do not vanish mid-seek.
     */
    internal val mSeekListener: ContentCardSeekBar.OnSeekListener = object : ContentCardSeekBar.OnSeekListener {
        override fun onSeekStart() {
            mHandler.removeCallbacks(mControlsHider)
        }

        override fun onSeekEnd(rewindTimeSec: Int) {
            mHandler.removeCallbacks(mControlsHider)
            mHandler.removeCallbacks(mControlsHider)

            // On release the full 3 s hide delay starts again, and the seek position in seconds
            // goes out as a Long in TrailerSeekEvent.
            mHandler.postDelayed(mControlsHider, CONTROLS_HIDE_DELAY)

            mBus?.fireEvent(TrailerSeekEvent(rewindTimeSec.toLong()))
        }
    }

    /**
     * Hands the TextureView's surface to the player only while the page is completely visible.
     * Otherwise onCompletelyVisible sends it once the page settles.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            if (mIsCompletelyVisible) {
                // Posting to the root defers the event to a later main-loop pass instead of firing
                // inside the TextureView callback.
                mLayoutBinding.root.post(SurfaceTask(surface))
            }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            if (mIsCompletelyVisible) {
                mLayoutBinding.root.post(SurfaceTask(surface))
            }
        }

        // Per-frame updates need no handling here.
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

        // Sends a null surface so the player stops drawing to it. Returning false leaves the
        // release of the SurfaceTexture to its holder instead of the TextureView.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture):Boolean {
            mBus?.fireEvent(VideoSurfaceEvent(null))
            return false
        }
    }

    init {
        // The expand and mute listeners are registered only when isTurkishLanguage is false;
        // play/pause and the frame always get theirs.
        if (!isTurkishLanguage) mLayoutBinding.expandTrailerButton.setOnClickListener(::onExpandTrailerControlClicked)
        if (!isTurkishLanguage) mLayoutBinding.muteButton.setOnClickListener(::onMuteControlClicked)
        mLayoutBinding.playPauseButton.setOnClickListener(::onPlayPauseControlClicked)
        mLayoutBinding.roundedFrame.setOnClickListener(::onFrameClicked)

        // With use_wide_mode the frame keeps its height and takes its width from the aspect ratio;
        // otherwise it zooms to fill the frame and crops.
        mLayoutBinding.playerFrame.resizeMode = if (mLayoutBinding.root.resources.getBoolean(R.bool.use_wide_mode)) {
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

        mLayoutBinding.shieldSubtitle.apply {
            // Expects the layout to give the subtitle shield a left compound drawable; it is
            // resized to 11 by 8.5 dp.
            val leftDrawable = compoundDrawables.first()

            leftDrawable.setBounds(
                0,
                0,
                ResourceUtils.dipToPx(context, 11f),
                ResourceUtils.dipToPx(context, 8.5f)
            )

            // setCompoundDrawables keeps the bounds set just above, where the intrinsic-bounds
            // variant would replace them.
            setCompoundDrawables(leftDrawable, null, null, null)
        }

        // Keeps each container's layout transition from animating its parent chain. Containers
        // without a LayoutTransition are skipped by the safe call.
        mLayoutBinding.playerFrame.layoutTransition?.setAnimateParentHierarchy(false)
        mLayoutBinding.roundedFrame.layoutTransition?.setAnimateParentHierarchy(false)
        mLayoutBinding.body.layoutTransition?.setAnimateParentHierarchy(false)
        mLayoutBinding.shields.layoutTransition?.setAnimateParentHierarchy(false)

        mLayoutBinding.player.surfaceTextureListener = surfaceTextureListener

        (mLayoutBinding.trailerDuration.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (isTurkishLanguage) {
                // The duration label ends 24 dp from the edge when isTurkishLanguage is true and
                // 60 dp otherwise.
                marginEnd = ResourceUtils.dipToPx(mLayoutBinding.root.context, 24f)
            } else {
                marginEnd = ResourceUtils.dipToPx(mLayoutBinding.root.context, 60f)
            }
        }
    }

    override fun onPageSelected() {
        // Re-arms the shields flag, so the block and info states that follow may show the shields
        // again after an earlier hide.
        mIsShieldsVisible = true

        mLayoutBinding.apply {
            // Показываем шилды страницы
            ViewUtils.setViewVisible(contentShield, true)
            ViewUtils.setViewVisible(techShields, true)

            ViewUtils.setViewVisible(partnerShield, true)

            ViewUtils.setViewVisible(shieldTrailer, false)
        }
    }

    override fun onPageUnselected() {
        // Останавливаем отложенное скрытие шилдов
        mHandler.removeCallbacks(mShieldsHider)

        // Сбрасываем состояние плеера, прячем контролы и шилды
        applyPlayerState(TrailerPlayerState.State.IDLE)
        // No transition here, because the page is leaving the screen.
        hideControls(false)
        hideAllShields()
    }

    override fun onPageScrolled(offset: Float, offsetState: PageScrolledState) {
        // Clearing the flag makes surface callbacks during the scroll post nothing, and it lets
        // onCompletelyVisible detect the next arrival.
        mIsCompletelyVisible = false

        updateWithPageScroll(offset)
    }

    /**
     * wasVisible makes the surface event go out only on the change into full visibility, not on
     * repeated calls. If the texture is still null, the listener's available callback sends it,
     * since the flag is already true by then.
     */
    override fun onCompletelyVisible() {
        val wasVisible = mIsCompletelyVisible
        mIsCompletelyVisible = true

        updateWithPageScroll(1f)

        if (mLayoutBinding.player.surfaceTexture != null && !wasVisible) {
            mLayoutBinding.root.post(Runnable {
                mBus?.fireEvent(VideoSurfaceEvent(mLayoutBinding.player.surfaceTexture))
            })
        }
    }

    override fun onCompletelyInvisible() {
        // Offset 0 gives the fully dimmed and enlarged look: alpha 0.32, poster scale 1.2.
        updateWithPageScroll(0f)
    }

    override fun bind(screenPosition: Int, pageState: ContentCardPageState, bus: AutoSubscriptionBus) {
        super.bind(screenPosition, pageState, bus)

        // A recycled holder must not keep the previous page's look, so it returns to idle with the
        // poster shown, controls hidden without animation, shields hidden and the page dimmed.
        applyPlayerState(TrailerPlayerState.State.IDLE)

        hideControls(false)
        hideAllShields()

        updateWithPageScroll(0f)
    }

    override fun onStart() {
        mLayoutBinding.progress.setOnSeekListener(mSeekListener)
    }

    override fun onStop() {
        mLayoutBinding.progress.setOnSeekListener(null)
    }

    override fun recyclerViews() {
        // Cancels a pending shields hide so it cannot run against the next page bound to these
        // views.
        mHandler.removeCallbacks(mShieldsHider)

        mLayoutBinding.apply {
            partnerShield.setImageDrawable(null)

            listOf(shieldTrailer, shieldQuality, shieldSubtitle, contentShield).forEach {
                ViewUtils.setViewVisible(it, false)
            }

            ImageViewBindings.setTextBadge(contentShield, null)

            // Frees the poster bitmap before the holder is reused.
            ApplyImageToViewCallback.clearBitmapAndRecycle(poster)
        }

        // With the bus gone, clicks, seeks and surface callbacks that still arrive fire nothing,
        // because each one goes through mBus?.
        mBus = null
    }

    /**
     * Each flow except the mute and expand-enabled ones is filtered by isTargetHolder, so only
     * states for this page's unique id reach it; mute and expand-enabled states apply to every
     * holder. An info state first updates the duration, then shows the shields, then refreshes the
     * controls using the current visibility flag.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(TrailerBlockState::class.java)
                .filter(::filterBlockState)
                .onEach(::onBlockState),
            session.ofType(TrailerContentInfoState::class.java)
                .filter(::filterContentInfoState)
                .onEach(::onContentInfo),
            session.ofType(TrailerMuteState::class.java)
                .onEach(::onMuteState),
            session.ofType(TrailerProgressState::class.java)
                .filter(::filterProgressState)
                .onEach(::onProgressState),
            session.ofType(TrailerExpandTrailerEnabledState::class.java)
                .onEach(::onExpandTrailerEnabledState),
            session.ofType(TrailerPlayerState::class.java)
                .filter(::filterPlayerState)
                .onEach(::onPlayerState),
            session.ofType(TrailerAspectRatioState::class.java)
                .filter(::filterAspectRatioState)
                .onEach(::onAspectRatioState),
            session.ofType(TrailerInfoState::class.java)
                .filter(::filterInfoState)
                .onEach(::onInfoState)
                .onEach { showAllShields() }
                .onEach { showControlsAndApplyHideTimer(mIsControlsVisible) },
        )
    }

    internal fun isTargetHolder(uniqueId: Int): Boolean {
        // mUniqueId comes from the base controller; states with any other id are dropped by the
        // filters below.
        return mUniqueId == uniqueId
    }

    private fun onBlockState(state: TrailerBlockState) {
        // The binding shows the block's poster; the shields and the controls are shown at once.
        mLayoutBinding.setState(state)
        showAllShields()

        // Passing mIsControlsVisible means that, when isTurkishLanguage is true, only controls
        // already on screen are refreshed.
        showControlsAndApplyHideTimer(mIsControlsVisible)
    }

    private fun onContentInfo(state: TrailerContentInfoState) {
        // The trailer shield is hidden before the collector applies the content info.
        ViewUtils.setViewVisible(mLayoutBinding.shieldTrailer, false)

        // The binding shows the age, quality and subtitle shields; the partner shield is tinted.
        TrailerContentInfoStateCollector(this).accept(state)
    }

    private fun onMuteState(state: TrailerMuteState) {
        mLayoutBinding.muteButton.setImageResource(
            if (state.isMuted) R.drawable.ic_content_card_mute_on else R.drawable.ic_content_card_mute_off
        )
        // The mute button shows with the controls, as applyPlayerState shows it.
        if (!isTurkishLanguage) updateAudioIcon(mIsControlsEnabled)
    }

    private fun updateAudioIcon(visibility: Boolean) {
        // Only sets visibility; the mute button stays hidden whenever the player is not PLAYING or
        // PAUSED.
        mLayoutBinding.muteButton.isVisible = visibility
    }

    private fun onProgressState(state: TrailerProgressState) {
        mLayoutBinding.progress.setProgress(state.progress)
    }

    private fun onExpandTrailerEnabledState(state: TrailerExpandTrailerEnabledState) {
        mLayoutBinding.expandTrailerButton.isEnabled = state.isEnabled
    }

    private fun onPlayerState(state: TrailerPlayerState) {
        // A state with a null player state is ignored and the current look is kept.
        state.state?.let(::applyPlayerState)
    }

    private fun onAspectRatioState(state: TrailerAspectRatioState) {
        mLayoutBinding.playerFrame.setAspectRatio(state.aspectRatio)
    }

    private fun onInfoState(state: TrailerInfoState) {
        applyDuration(state)
        applyDurationText(state)
    }

    private fun filterBlockState(state: TrailerBlockState): Boolean {
        return isTargetHolder(state.uniqueId)
    }

    private fun filterContentInfoState(state: TrailerContentInfoState): Boolean {
        return isTargetHolder(state.uniqueId)
    }

    private fun filterProgressState(state: TrailerProgressState): Boolean {
        return isTargetHolder(state.uniqueId)
    }

    private fun filterPlayerState(state: TrailerPlayerState): Boolean {
        return isTargetHolder(state.uniqueId)
    }

    private fun filterAspectRatioState(state: TrailerAspectRatioState): Boolean {
        return isTargetHolder(state.uniqueId)
    }

    private fun filterInfoState(state: TrailerInfoState): Boolean {
        return isTargetHolder(state.uniqueId)
    }

    private fun onExpandTrailerControlClicked(view: View) {
        // Click handlers only forward to the bus; the screen's handlers decide what changes.
        mBus?.fireEvent(BackgroundExpandTrailerClickEvent)
    }

    private fun onMuteControlClicked(view: View) {
        mBus?.fireEvent(BackgroundMuteButtonClick)
    }

    private fun onPlayPauseControlClicked(view: View) {
        mBus?.fireEvent(BackgroundTrailerPlayPauseClickEvent)
        // Перезапускаем таймер скрытия контролов, если они показаны
        if (mLayoutBinding.playPauseButton.visibility == View.VISIBLE) {
            mHandler.removeCallbacks(mControlsHider)
            mHandler.postDelayed(mControlsHider, CONTROLS_HIDE_DELAY)
        }
    }

    private fun onFrameClicked(view: View) {
        // The flag is cleared even when the root is hidden. When it is visible, the view is reset
        // to idle (poster shown, player views hidden) before the click event is fired.
        mIsControlsEnabled = false
        if (mLayoutBinding.root.isVisible) {
            applyPlayerState(TrailerPlayerState.State.IDLE)
            mBus?.fireEvent(BackgroundTrailerClickEvent)
        }
    }

    private fun showTrailerShield() {
        // Shows the trailer shield, blocks further shield shows and restarts the 5 s shields hide.
        ViewUtils.setViewVisible(mLayoutBinding.shieldTrailer, true)
        mIsShieldsVisible = false
        mHandler.removeCallbacks(mShieldsHider)
        mHandler.postDelayed(mShieldsHider, SHIELDS_HIDE_DELAY)
    }

    private fun showAllShields() {
        mLayoutBinding.apply {
            if (mIsShieldsVisible) {
                ViewUtils.setViewVisible(contentShield, true)
                ViewUtils.setViewVisible(techShields, true)
            }
        }

        // Once mIsShieldsVisible is false, the shields stay hidden on later calls.
    }

    private fun hideShields() {
        // Used by mShieldsHider; it leaves the trailer and partner shields as they are.
        mIsShieldsVisible = false

        mLayoutBinding.apply {
            ViewUtils.setViewVisible(contentShield, false)
            ViewUtils.setViewVisible(techShields, false)
        }
    }

    fun hideAllShields() {
        // Unlike hideShields, this also hides the trailer and partner shields; bind,
        // onPageUnselected and recyclerViews use it to reset.
        mIsShieldsVisible = false

        mLayoutBinding.apply {
            ViewUtils.setViewVisible(contentShield, false)
            ViewUtils.setViewVisible(techShields, false)

            ViewUtils.setViewVisible(shieldTrailer, false)
            ViewUtils.setViewVisible(partnerShield, false)
        }
    }

    /**
     * Worked cases: PLAYING enables the controls, shows the progress, player frame and background,
     * hides the poster and uses the pause icon. PAUSED does the same with the play icon. Any other
     * state disables the controls, shows the poster and leaves the icon resource at 0.
     */
    fun applyPlayerState(playerState: TrailerPlayerState.State) {
        var playPauseIconRes = 0

        mIsControlsEnabled = playerState == TrailerPlayerState.State.PLAYING ||
                             playerState == TrailerPlayerState.State.PAUSED

        mLayoutBinding.apply {
            ViewUtils.setViewVisible(progress, mIsControlsEnabled)
            // The mute button follows the controls unless isTurkishLanguage is true, in which case
            // it stays hidden.
            ViewUtils.setViewVisible(muteButton, if (!isTurkishLanguage) mIsControlsEnabled else false)
            ViewUtils.setViewVisible(playerFrame, mIsControlsEnabled)
            ViewUtils.setViewVisible(playerFrameBackground, mIsControlsEnabled)
            ViewUtils.setViewVisible(poster, !mIsControlsEnabled)
        }

        when (playerState) {
            TrailerPlayerState.State.PAUSED -> playPauseIconRes = R.drawable.btn_play_gradient
            TrailerPlayerState.State.PLAYING -> playPauseIconRes = R.drawable.btn_pause_gradient
            else -> {}
        }

        // При старте воспроизведения запускаем таймер скрытия шилдов
        if (playerState == TrailerPlayerState.State.PLAYING && mIsShieldsVisible) {
            // The shields timer starts only while the shields flag is still true, so once the
            // shields have been hidden a later PLAYING does not re-arm it.
            mHandler.removeCallbacks(mShieldsHider)
            mHandler.postDelayed(mShieldsHider, SHIELDS_HIDE_DELAY)
        }

        // When the controls are on screen, a state change restarts their 3 s auto-hide.
        if (mIsControlsEnabled && mIsControlsVisible) {
            mHandler.removeCallbacks(mControlsHider)
            mHandler.removeCallbacks(mControlsHider)
            mHandler.postDelayed(mControlsHider, CONTROLS_HIDE_DELAY)
        }

        mLayoutBinding.playPauseButton.setImageResource(playPauseIconRes)
    }

    /**
     * Worked cases: with isTurkishLanguage false, visible is ignored and the controls show if the
     * player is PLAYING or PAUSED, or if play/pause is already visible. With it true, visible must
     * also be true, so callers passing mIsControlsVisible only refresh controls already on screen.
     * The result also sets the root's enabled state.
     */
    private fun showControlsAndApplyHideTimer(visible: Boolean) {
        // Показываем контролы только когда они доступны
        val isVisible = (mIsControlsEnabled ||
                         mLayoutBinding.playPauseButton.isVisible) && (isTurkishLanguage && visible || !isTurkishLanguage)

        mLayoutBinding.root.isEnabled = isVisible

        if (isVisible) {
            shopControlAndApplyHideTimer()
        }
    }

    /**
     * The hide timer is always re-posted. The layout changes are applied only on the first show.
     */
    private fun shopControlAndApplyHideTimer() {
        // Если контролы уже показаны, сбрасываем таймер скрытия
        if (mIsControlsVisible) {
            // Cancels the pending hide so the post below does not leave two hiders queued.
            mHandler.removeCallbacks(mControlsHider)
        }

        // The shields container stays gone while the controls are up; hideControls brings it back.
        mLayoutBinding.shields.visibility = View.GONE

        // Начинаем заново отсчет времени
        mHandler.postDelayed(mControlsHider, CONTROLS_HIDE_DELAY)

        // Если контролы уже показаны, ничего не пересчитываем
        if (!mIsControlsVisible) {
            // Everything below runs once per show, until hideControls clears the flag.
            mIsControlsVisible = true

            with(mLayoutBinding) {
                if (!isTurkishLanguage) expandTrailerButton.isVisible = true
                if (!isTurkishLanguage) muteButton.isVisible = true
                playPauseButton.isVisible = true
                backgroundGradient.isVisible = true

                (muteButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    ResourceUtils.dipToPx(mLayoutBinding.root.context, 45f)

                trailerDuration.isVisible = true

                progress.run {
                    // Seeking is allowed only in this expanded state; hideControls turns it off
                    // again.
                    mIsCanSeek = true
                    progressBarPointView.isVisible = true
                    // Увеличиваем размеры полосы, вынося её на первый план
                    progressBarView.layoutParams.height = ResourceUtils.dipToPx(context, TRAILER_PROGRESS_BAR_HEIGHT_ON_UPPER)

                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        rightMargin = ResourceUtils.dipToPx(context, TRAILER_MARGINE_RIGHT_AND_LEFT_ON_UPPER)
                        leftMargin = ResourceUtils.dipToPx(context, TRAILER_MARGINE_RIGHT_AND_LEFT_ON_UPPER)
                        bottomMargin = ResourceUtils.dipToPx(context, TRAILER_MARGIN_BOTTOM_ON_UPPER)
                    }
                }
            }
        }
    }

    /**
     * Clears the visible flag and cancels any pending hide first, so a queued hider cannot run
     * after this call.
     */
    fun hideControls(withAnimation: Boolean) {
        mIsControlsVisible = false

        mHandler.removeCallbacks(mControlsHider)
        with(mLayoutBinding) {
            if (withAnimation) {
                // Starting the delayed transition before the changes below lets the framework
                // animate the visibility and size changes between the two layouts.
                TransitionManager.beginDelayedTransition(root as ViewGroup, createTransition())
            }

            expandTrailerButton.visibility = View.GONE
            playPauseButton.visibility = View.GONE
            backgroundGradient.visibility = View.GONE

            trailerDuration.visibility = View.GONE
            shields.isVisible = true

            if (!isTurkishLanguage) (muteButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                ResourceUtils.dipToPx(mLayoutBinding.root.context, 12f)

            // With controls hidden, the bar shrinks to 2 dp, its thumb is hidden and seeking is
            // off. The negative margins, -6 dp at the sides and -13.5 dp at the bottom, pull the
            // bar past its container's edges.
            progress.run {
                mIsCanSeek = false
                progressBarPointView.visibility = View.GONE
                progressBarView.layoutParams.height = ResourceUtils.dipToPx(context, TRAILER_PROGRESS_BAR_HEIGHT_ON_BOTTOM)
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    rightMargin = ResourceUtils.dipToPx(context, TRAILER_MARGINE_RIGHT_AND_LEFT_ON_BOTTOM)
                    leftMargin = ResourceUtils.dipToPx(context, TRAILER_MARGINE_RIGHT_AND_LEFT_ON_BOTTOM)
                    bottomMargin = ResourceUtils.dipToPx(context, TRAILER_MARGIN_BOTTOM_ON_BOTTOM)
                }
            }
        }
    }

    /**
     * The targets limit each transition to the views named here: ChangeBounds animates the size
     * and position of the mute button and the progress bar, and MaterialFade fades the buttons,
     * duration, shields and thumb. Both run together over 200 ms.
     */
    fun createTransition(): TransitionSet {
        val changeBounds = ChangeBounds().apply {
            with(mLayoutBinding) {
                if (!isTurkishLanguage) addTarget(muteButton)
                addTarget(progress.progressBarView)
                addTarget(progress)
            }
        }

        val fade = MaterialFade().apply {
            with(mLayoutBinding) {
                if (!isTurkishLanguage) addTarget(expandTrailerButton)
                addTarget(playPauseButton)
                addTarget(trailerDuration)
                addTarget(shields)
                addTarget(progress.progressBarPointView)
            }
        }

        return TransitionSet().also {
            it.ordering = TransitionSet.ORDERING_TOGETHER
            it.duration = TRANSITION_DURATION
            it.addTransition(fade)
            it.addTransition(changeBounds)
        }
    }

    /**
     * Offset runs from 0 (off screen) to 1 (fully shown). Offset 0 gives alpha 0.32 and poster
     * scale 1.2, offset 0.5 gives 0.66 and 1.1, and offset 1 gives 1.0 and 1.0.
     */
    fun updateWithPageScroll(offset: Float) {
        val alpha = MIN_ALPHA + offset * ALPHA_VALUE_STEP
        mLayoutBinding.root.alpha = alpha

        val scale = offset * SCALE_VALUE_STEP + INITIAL_SCALE_VALUE
        mLayoutBinding.poster.scaleX = scale
        mLayoutBinding.poster.scaleY = scale
    }

    companion object {
        /**
         * Delays in milliseconds for the Handler posts and the transition.
         */
        private const val CONTROLS_HIDE_DELAY = 3000L
        private const val SHIELDS_HIDE_DELAY = 5000L
        private const val TRANSITION_DURATION = 200L

        /**
         * Alpha goes from MIN_ALPHA to MIN_ALPHA plus ALPHA_VALUE_STEP, which is 1.0. Scale goes
         * from INITIAL_SCALE_VALUE down by 0.2 to 1.0.
         */
        private const val MIN_ALPHA = 0.32f
        private const val ALPHA_VALUE_STEP = 0.68f
        private const val SCALE_VALUE_STEP = -0.2f
        private const val INITIAL_SCALE_VALUE = 1.2f

        /**
         * Sizes in dp for the collapsed progress bar while the controls are hidden.
         */
        private const val TRAILER_PROGRESS_BAR_HEIGHT_ON_BOTTOM = 2f
        private const val TRAILER_MARGINE_RIGHT_AND_LEFT_ON_BOTTOM = -6f
        private const val TRAILER_MARGIN_BOTTOM_ON_BOTTOM = -13.5f

        /** With controls shown the bar is 4 dp high, 24 dp in from the sides and 20 dp from the bottom. */
        private const val TRAILER_PROGRESS_BAR_HEIGHT_ON_UPPER = 4f
        private const val TRAILER_MARGINE_RIGHT_AND_LEFT_ON_UPPER = 24f
        private const val TRAILER_MARGIN_BOTTOM_ON_UPPER = 20f
    }

    /**
     * Each run hands the texture to the trailer block in a VideoSurfaceEvent.
     */
    private inner class SurfaceTask(
        private val mTexture: SurfaceTexture,
    ) : Runnable {

        /**
         * mBus is read when the task runs, so a task posted before recyclerViews fires nothing if
         * the holder was recycled in between.
         */
        override fun run() {
            mBus?.fireEvent(VideoSurfaceEvent(mTexture))
        }
    }
}
