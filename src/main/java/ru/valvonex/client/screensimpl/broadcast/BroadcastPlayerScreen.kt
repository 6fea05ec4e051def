/*
 * Full-screen broadcast player screen that publishes its player view, applies player-info,
 * buffering and watermark states, and toggles an overlay made of the player background and the
 * info block. A tap on the root shows or hides the overlay through one visibility controller. That
 * controller's listeners keep mControlsHidden in step, re-place the watermark and fire an overlay
 * visibility event. The watermark's top margin depends on that flag and on the info block's
 * measured height, so applyWatermarkMargin runs again whenever the flag flips. Both controllers
 * are assigned only in onViewInflated, and the state streams and taps dereference them with !!.
 */
package ru.valvonex.client.screensimpl.broadcast

import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.broadcast.event.CloseEvent
import ru.valvonex.client.screensimpl.broadcast.event.OverlayVisibilityChangeEvent
import ru.valvonex.client.screensimpl.broadcast.state.BroadcastPlayerInfoScreenState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.screenbroadcastplayer.R
import ru.valvonex.screenbroadcastplayer.databinding.BroadcastPlayerScreenLayoutBinding
import ru.valvonex.tools.view.AnimVisibleController
import ru.valvonex.tools.view.OnHideListener
import ru.valvonex.tools.view.OnShowListener
import ru.valvonex.utils.StatusBarHelper
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

internal class BroadcastPlayerScreen : BaseScreen<BroadcastPlayerScreenLayoutBinding>() {
    /**
     * Shows the loader after a 600 ms delay and hides it at once, playing and cancelling its
     * animation.
     */
    private var mLoaderAnimVisibleController: AnimVisibleController? = null
    /**
     * Drives the player background and the info block together and hides them 3000 ms after
     * showing.
     */
    var mVideoOverlayAnimVisibleController: AnimVisibleController? = null
    /**
     * Only the overlay controller's show and hide listeners flip this flag; applyWatermarkMargin
     * is called with its new value.
     */
    private var mControlsHidden = true
    /**
     * Filled with the root's hit rect once the root is measured. Until then it is an empty Rect,
     * so contains returns false.
     */
    private val mTouchableArea = Rect()

    override fun provideLayoutId(): Int = R.layout.broadcast_player_screen_layout

    override fun providePresenterClass(): Class<*> {
        return BroadcastPlayerScreenPresenter::class.java
    }

    override fun onStart() {
        mLayoutBinding.watermarkImage.resume()
    }

    /**
     * Returns one stream per state type, and each stream applies its state to the views in
     * doOnNext.
     */
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf<Observable<*>>(
                session.ofType(BroadcastPlayerInfoScreenState::class.java)
                        .doOnNext { screenState ->
                            mLayoutBinding.setPlayerInfo(screenState)
                        },
                session.ofType(BufferingState::class.java)
                        .doOnNext { state ->
                            if (state.isBuffering) {
                                // Buffering true asks the loader to show, which still waits out
                                // its 600 ms show delay; false hides it instantly.
                                mLoaderAnimVisibleController!!.show(false)
                            } else {
                                mLoaderAnimVisibleController!!.hide()
                            }
                        },
                session.ofType(WatermarkState::class.java)
                        .doOnNext { state ->
                            val watermark = state.watermark
                            if (watermark != null) {
                                // setWatermark needs the root's width and height, so the setup
                                // waits for the UI thread and then for the root's measured size.
                                ThreadUtils.runOnUiThread {
                                    val scale = watermark.scale
                                    ViewUtils.measureViewPost(mLayoutBinding.root) { view, width, height ->
                                        view?.post {
                                            val watermarkImage = mLayoutBinding.watermarkImage
                                            watermarkImage.setWatermark(watermark, width, height, scale)
                                            // Margins are applied after setWatermark so that
                                            // applyWatermarkMargin finds a non-null watermark on
                                            // the image.
                                            applyWatermarkMargin(mControlsHidden)
                                            ViewUtils.setViewVisible(watermarkImage, true)
                                        }
                                    }
                                }
                            } else {
                                ViewUtils.setViewVisible(mLayoutBinding.watermarkImage, false)
                            }
                        }
        )
    }

    /**
     * Top, unknown and missing positions sit at the top edge and move below the info block and
     * status bar while the controls are shown. Other positions sit at the bottom. Does nothing if
     * the image holds no watermark.
     */
    fun applyWatermarkMargin(controlsHidden: Boolean) {
        if (mLayoutBinding != null) {
            val watermarkImage = mLayoutBinding!!.watermarkImage
            val watermark = watermarkImage.watermark
            if (watermark != null) {
                val res = mLayoutBinding!!.root.resources
                val watermarkPadding = res.getDimensionPixelSize(R.dimen.watermark_padding_horizontal)

                val top: Int
                val bottom: Int
                val watermarkPosition = watermark.position
                if (watermarkPosition === WatermarkPosition.TOP_RIGHT || watermarkPosition === WatermarkPosition.TOP_LEFT || watermarkPosition === WatermarkPosition.UNKNOWN || watermarkPosition == null) {
                    val verticalPadding = res.getDimensionPixelSize(R.dimen.watermark_padding_vertical)
                    val infoBlockPadding = res.getDimensionPixelSize(R.dimen.content_details_gap_top)
                    val infoBlockH = mLayoutBinding!!.infoBlock.measuredHeight
                    // Example: an info block of 120 px, a gap of 16 px and a status bar of 24 px
                    // give 160 px. With 8 px of vertical padding, top is 168 px when the controls
                    // are shown and 8 px when they are hidden.
                    val infoMargin = infoBlockH + infoBlockPadding + StatusBarHelper.savedStatusBarHeightPx
                    top = if (!controlsHidden) verticalPadding + infoMargin else verticalPadding
                    bottom = 0
                    watermarkImage.scaleType = ImageView.ScaleType.FIT_START
                } else {
                    top = 0
                    bottom = res.getDimensionPixelSize(R.dimen.watermark_padding_vertical)
                    watermarkImage.scaleType = ImageView.ScaleType.FIT_END
                }

                ViewUtils.setMargins(watermarkImage, watermarkPadding, top, watermarkPadding, bottom)

                // Makes the new margins and scale type take effect.
                watermarkImage.requestLayout()
            }
        }
    }

    /**
     * Pauses the watermark image, matching the resume in onStart.
     */
    override fun onStop(force: Boolean) {
        mLayoutBinding.watermarkImage.pause()
    }

    public override fun onViewDestroy(layoutBinding: BroadcastPlayerScreenLayoutBinding) {
    }

    override fun onViewInflated(layoutBinding: BroadcastPlayerScreenLayoutBinding, layoutLandBinding: BroadcastPlayerScreenLayoutBinding?) {
        // The hit rect is read in a post after measuring, so it holds the laid-out bounds.
        ViewUtils.measureViewPost(layoutBinding.root) { view, width, height ->
            view?.post {
                // the area the player reacts to is the root view bounds
                view.getHitRect(mTouchableArea)
            }
        }

        fireEvent(PlayerViewEvent(layoutBinding.playerView))
        // Returns true, consuming the touch, for points outside mTouchableArea, and lets inside
        // points reach the click listener. While the rect is still empty, every touch is consumed.
        layoutBinding.root.setOnTouchListener { _, event ->
            !mTouchableArea.contains(event.x.toInt(), event.y.toInt())
        }
        val infoLayout: View = layoutBinding.infoBlock
        infoLayout.setOnClickListener { fireEvent(CloseEvent()) }
        // When the navigation bar comes back, meaning the HIDE_NAVIGATION bit is cleared, the
        // overlay is shown as well.
        layoutBinding.root.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0) {
                mVideoOverlayAnimVisibleController!!.show(true)
            }
        }
        mLoaderAnimVisibleController = AnimVisibleController.Builder()
                .addView(layoutBinding.loader)
                .setShowDelay(600)
                .setInstantHide(true)
                .setOnShowListener(OnShowListener {
                    layoutBinding.loader.playAnimation()
                })
                .setOnHideListener(OnHideListener {
                    layoutBinding.loader.cancelAnimation()
                }).build()

        mVideoOverlayAnimVisibleController = AnimVisibleController.Builder()
                .addView(layoutBinding.playerBackground)
                .addView(infoLayout)
                .setOnShowListener(OnShowListener {
                    // The flag check skips the margin work when show fires while the overlay is
                    // already shown. The visibility event is still fired every time.
                    if (mControlsHidden) {
                        mControlsHidden = false
                        applyWatermarkMargin(false)
                    }
                    fireEvent(OverlayVisibilityChangeEvent(true))
                })
                .setOnHideListener(OnHideListener {
                    if (!mControlsHidden) {
                        mControlsHidden = true
                        applyWatermarkMargin(true)
                    }
                    fireEvent(OverlayVisibilityChangeEvent(false))
                })
                .setHideDelay(3000).build()

        // If any overlay view is visible, the whole overlay hides; otherwise it shows.
        layoutBinding.root.setOnClickListener {
            if (!mVideoOverlayAnimVisibleController!!.isSomethingVisible) {
                mVideoOverlayAnimVisibleController!!.show(true)
            } else {
                mVideoOverlayAnimVisibleController!!.hide()
            }
        }
        // Measures the info block early so that applyWatermarkMargin can read its measuredHeight.
        ViewUtils.measureView(infoLayout)
    }

    companion object
}
