/*
 * Drives the end screen that offers the next video and can start it after a countdown. setData
 * fills in the title and synopsis and chooses the serial or movie timer text. show(timeToWait,
 * showBackground) sets the countdown and background mode before the base show runs. mTimerRunnable
 * ticks once a second on the main thread handler and updates the timer text until it calls
 * onPlayNextClicked; hide stops it, resets the count and clears the background image.
 */
package ru.valvonex.client.player.endscreen

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ru.valvonex.client.appivi.R
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.rating.UiKitRatingCompact
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

abstract class BaseEndScreenPlayNextController(
    layout: ViewGroup,
    private val mBackgroundContainer: ViewGroup,
    private val mBackgroundImage: ImageView,
    listener: IEndScreenListener,
    private val mStrings: StringResourceWrapper
) : EndScreenControllerBase(layout, listener) {
    private val mTimerText: TextView? = findView<TextView>(R.id.text_timer)
    val mTitle: UiKitTextView? = findView<UiKitTextView>(R.id.playednext_tv_endscreen_title)
    private val mMetaInfo: TextView? = findView<TextView>(R.id.playednext_tv_endscreen_info)
    private val mSerialDescription: TextView? = findView<TextView>(R.id.playednext_tv_endscreen_serial_description)
    private val mRatingView: View? = findView<View>(R.id.playednext_tv_endscreen_rating_view)
    private val mRating: UiKitRatingCompact? = findView<UiKitRatingCompact>(R.id.playednext_tv_endscreen_rating)
    private val mSerialInfo: TextView? = findView<TextView>(R.id.playednext_tv_endscreen_serial_info)
    private val mDuration: TextView? = findView<TextView>(R.id.playednext_tv_endscreen_duration)
    private val mSynopsis: TextView? = findView<TextView>(R.id.playednext_tv_endscreen_synopsis)
    val mButtonNext: UiKitButton = findView<UiKitButton>(R.id.endscreen_itemslist_button_next)

    @JvmField
    var mNextVideo: Video? = null

    /**
     * Seconds left before the next video starts; zero or less means no countdown is running or
     * shown.
     */
    @JvmField
    var mTimeToShowSeconds: Int = 0

    private var mIsEndOfContent = false
    private var mIsSerial = false

    val mTimerRunnable: Runnable = object : Runnable {
        override fun run() {
            // Above 1, each tick lowers the count and reposts itself; at 1 it fires. A start of 5
            // ticks at 1, 2, 3 and 4 seconds, showing 4 down to 1, and calls onPlayNextClicked on
            // the fifth second.
            if (mTimeToShowSeconds == 1) {
                val timer: Handler = ThreadUtils.getMainThreadHandler()
                timer?.removeCallbacks(this)
                mEndScreenListener?.onPlayNextClicked()
                mTimeToShowSeconds = 0
            } else {
                mTimeToShowSeconds--
                setTimerText()
                val timer: Handler = ThreadUtils.getMainThreadHandler()
                // Removing before posting keeps only one tick pending, so the countdown cannot run
                // at double speed.
                timer?.removeCallbacks(this)
                timer?.postDelayed(this, 1000)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.player_fragment_push_complete_playednext
    }

    override fun show() {
        super.show()

        // The poster background is loaded and faded in only at end of content and only while its
        // container is hidden, so repeated shows do not reload it; in every other case the
        // container is hidden.
        if (mIsEndOfContent) {
            if (!ViewUtils.isVisible(mBackgroundContainer)) {
                val bmpURL = PosterUtils.getTvMovieDetailBackground(mNextVideo)
                ImageFetcher.getInstance().loadImage(bmpURL, ApplyImageToViewCallback(mBackgroundImage))
                ViewUtils.fadeIn(mBackgroundContainer, 1000, null, 0)
            }
        } else {
            ViewUtils.setViewVisible(mBackgroundContainer, false)
        }

        // The text is redrawn and the tick rescheduled on every show, so showing again during a
        // countdown carries on from the current value.
        if (mTimeToShowSeconds > 0) {
            setTimerText()
            ViewUtils.setViewVisible(mTimerText, true)
            ThreadUtils.getMainThreadHandler().removeCallbacks(mTimerRunnable)
            ThreadUtils.getMainThreadHandler().postDelayed(mTimerRunnable, 1000)
        } else {
            ViewUtils.setViewVisible(mTimerText, false)
        }
    }

    override fun hide(anim: Boolean) {
        // Resetting the count here lets the next show(timeToWait, ...) apply a fresh wait, because
        // that method keeps any positive remaining count.
        mTimeToShowSeconds = 0
        ThreadUtils.getMainThreadHandler().removeCallbacks(mTimerRunnable)
        ApplyImageToViewCallback.clearBitmapAndRecycle(mBackgroundImage)
        ViewUtils.setViewVisible(mBackgroundContainer, false)
        super.hide(anim)
    }

    private fun setTimerText() {
        val resId: Int? = when {
            mIsSerial -> R.string.time_left_text_playnext_button_serial
            else -> R.string.time_left_text_playnext_button_movie
        }
        val textToSet = mStrings.getString(resId!!, mTimeToShowSeconds)
        mTimerText!!.text = textToSet
    }

    /**
     * Takes the next video of the next-video response: its title and synopsis fill the screen, and
     * a next episode of a compilation gets the serial timer text.
     */
    fun setData(currentVideo: Video, nextVideoFull: VhsNextVideo, isOffline: Boolean) {
        val nextVideo = nextVideoFull.video
        mNextVideo = nextVideo
        mIsSerial = nextVideo?.isVideoFromCompilation == true
        mTitle?.text = nextVideo?.title
        mSynopsis?.text = nextVideo?.synopsis
    }

    fun show(timeToWait: Int, showBackground: Boolean) {
        // A running countdown keeps its remaining seconds: with 3 left, show(10, ...) still
        // continues from 3.
        if (mTimeToShowSeconds <= 0) {
            mTimeToShowSeconds = timeToWait
        }
        mIsEndOfContent = showBackground
        show()
    }

    init {
        mButtonNext.setOnClickListener(EndScreenControllerClickListener(this, 2))
    }

}
