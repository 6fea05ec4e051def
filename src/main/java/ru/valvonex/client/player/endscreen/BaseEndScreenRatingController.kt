/*
 * Drives a rating end screen: an option selector whose positions map to ratings, plus a countdown
 * text. The selector's click listener keeps mCurrentRating, asks the subclass to retitle the next
 * button and reports new ratings to the listener. show() starts a one-second tick on the main
 * thread handler that counts mTimeToShowSeconds down through setTimerText and calls onShowPlayNext
 * at zero. hide() removes the pending tick. mTimeToShowSeconds, mIsEndOfContent and
 * mSecondsToFinish should be set before show(), since they decide whether and how the countdown
 * runs.
 */
package ru.valvonex.client.player.endscreen

import android.view.ViewGroup
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.UiKitOptionSelector
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ThreadUtils

abstract class BaseEndScreenRatingController(
    root: ViewGroup?,
    listener: IEndScreenListener?,
    localeStrings: StringResourceWrapper?
) : EndScreenControllerBase(root, listener) {
    protected var mInitialRating = 0
    protected var mCurrentRating = 0
    /**
     * Seconds left in the countdown. setTimerText lowers it by one, except when mIsEndOfContent is
     * false and mSecondsToFinish is above 30.
     */
    var mTimeToShowSeconds = 0

    var mIsEndOfContent = false
    var mSecondsToFinish = 0

    //Views
    val mTitle = findView<UiKitTextView>(ru.valvonex.client.R.id.video_end_screen_title)
    private val mTimerText = findView<UiKitTextView>(ru.valvonex.client.R.id.video_end_screen_timer_text)

    //related rates
    val mOptionSelector = findView<UiKitOptionSelector>(ru.valvonex.client.R.id.video_end_screen_options_grid)
    val mStrings: StringResourceWrapper?
    val mTimerRunnable: Runnable = object : Runnable {
        override fun run() {
            // The zero check runs before the text update. With 3 at end of content, show()
            // displays 3 and leaves 2. Ticks at 1 s and 2 s display 2 and 1. The tick at 3 s sees
            // 0 and calls onShowPlayNext.
            if (mTimeToShowSeconds == 0) {
                ThreadUtils.getMainThreadHandler().removeCallbacks(this)
                if (mEndScreenListener != null) {
                    mEndScreenListener?.onShowPlayNext()
                }
                return
            }
            setTimerText()
            // Removing before posting keeps at most one tick pending.
            ThreadUtils.getMainThreadHandler().removeCallbacks(this)
            ThreadUtils.getMainThreadHandler().postDelayed(this, 1000)
        }
    }
    var mWasShown = false

    init {
        mStrings = localeStrings
        mOptionSelector.setOnOptionClickListener { position, isSelected ->
            // позиции в селекторе начинаются с 0, оценки с 1
            var rating = position + 1
            // Picking the current rating again does not notify the listener; if the selector
            // reports it deselected, the rating drops to 0.
            if (rating == mCurrentRating) {
                PlatformUtils.isTv
                if (!isSelected) {
                    rating = 0
                }
                mCurrentRating = rating
                updateNextButtonTitle(rating)
            } else {
                mCurrentRating = rating
                updateNextButtonTitle(rating)
                if (mEndScreenListener != null) {
                    PlatformUtils.isTv
                    mEndScreenListener?.onRatingChanged(
                        mCurrentRating,
                        rating == mInitialRating,
                        false
                    )
                }
            }
        }
    }

    abstract fun updateNextButtonTitle(currentRating: Int)

    final override fun getLayoutId(): Int {
        return ru.valvonex.client.R.layout.fragment_player_end_screen_rating
    }

    final override fun hide(animated: Boolean) {
        // The tick is dropped first, so onShowPlayNext cannot fire once the screen is hidden.
        ThreadUtils.getMainThreadHandler().removeCallbacks(mTimerRunnable)
        super.hide(animated)
    }

    fun setTimerText() {
        if (mIsEndOfContent) {
            val text =
                if (mStrings != null) mStrings.getString(ru.valvonex.client.R.string.end_timer_text, mTimeToShowSeconds) else null
            mTimerText.setText(text)
            mTimeToShowSeconds--
        } else if (mSecondsToFinish > 30) {
            mTimerText.setText("")
        } else {
            //Если они уже в пределах 30 сек до конца, то минутный таймер не отображаем, а переходим сразу на обратный, который мы видим в мобиле.
            mTimerText.setText("")
            mTimeToShowSeconds--
        }
    }

    final override fun show() {
        super.show()
        mWasShown = true
        mOptionSelector.requestFocus()
        // At 0 or below, no tick is posted, so this controller never calls onShowPlayNext.
        if (mTimeToShowSeconds > 0) {
            setTimerText()
            ThreadUtils.getMainThreadHandler().removeCallbacks(mTimerRunnable)
            ThreadUtils.getMainThreadHandler().postDelayed(mTimerRunnable, 1000)
        } else {
            mTimerText.setText("")
        }
    }

    companion object {
        /**
         * Index i holds the label for rating i + 1.
         */
        @JvmField
        val RATING = arrayOf<String?>("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    }
}
