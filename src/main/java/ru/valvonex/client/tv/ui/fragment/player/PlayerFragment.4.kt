package ru.valvonex.client.tv.ui.fragment.player

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.splash.IviSplashControllerImpl
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSeasonsRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerWatchElseRow
import ru.valvonex.logging.L
import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.PlayerSplashController
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.player.view.SplashController
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitCaptionedYArrowButton
import ru.valvonex.uikit.UiKitHeader
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.ViewUtils

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler {
    @JvmField
    var mIContent: Video? = null

    lateinit var mSplashController: IviSplashControllerImpl
    lateinit var mWatchElseAdapter: ArrayObjectAdapter
    lateinit var mMoreRowsAdapter: ArrayObjectAdapter
    lateinit var mMoreGridView: VerticalGridView
    lateinit var mHeader: UiKitHeader
    lateinit var mSeekBar: UiKitSeekBar
    lateinit var mMoreBtn: UiKitCaptionedYArrowButton
    lateinit var mAdSkipBtn: UiKitButton
    lateinit var mAdMoreBtn: UiKitButton
    lateinit var mAdLogo: ImageView
    lateinit var mEndScreenController: EndScreenController
    @JvmField
    var mNeedShowAdvControls = false

    lateinit var mUserController: UserController

    override fun hideSplash(splashListener: PlayerSplashController.OnSplashListener?) {
        val splashController: SplashController = mSplashController
        L.l4(splashListener, splashController.mIsShowing, splashController.mShowingTime)
        // A zero showing time means the splash is hidden at once, without waiting: listener
        // notified, sanity check cancelled and queued after-hide tasks run here.
        if (splashController.mShowingTime == 0L) {
            ViewUtils.setViewVisible(splashController.mSplashView, false)
            splashListener?.onSplashHid()
            splashController.mHandler.removeCallbacks(splashController.mAnimationSanityCheck)
            SplashController.runTasks(splashController.mAfterHideTasks)
        } else {
            splashController.mSplashListener = splashListener
            // Only the caller that flips mIsShowing from true to false starts the hide; if it was
            // already false, the after-hide work is posted to the handler instead.
            if (splashController.mIsShowing.compareAndSet(true, false)) {
                splashController.hideSplash(0L)
            } else {
                splashController.mHandler.post(splashController.mTasksAfterHideScheduler)
                splashController.mShowingTime = splashController.mMinShowingTime
            }
        }
        // Focus is requested on both paths, whether or not the splash is already gone.
        requestFocus()
    }

    override fun hideWatermark() {
        val splashController: SplashController = mSplashController
        // Runs once the splash has been hidden
        val task = Runnable { requestFocus() }
        L.l4(task, splashController.isShowing, splashController.mAnimator.mIsAnimationInProgress)
        // The focus request is only queued here and runs with the splash's after-hide tasks.
        splashController.mAfterHideTasks.add(task)
    }

    /**
     * True when the seek bar holds focus while the header is hidden.
     */
    val isSeekBarOnlyVisible: Boolean
        get() = mSeekBar.hasFocus() && !ViewUtils.isVisible(mHeader)

    val isSeeking: Boolean
        get() = mSeekBar.isSeeking

    val isEndScreenVisible: Boolean
        get() = mEndScreenController.mIsVisible

    override fun initAdapters(iContent: Video?, hasSeasons: Boolean, hasSimilar: Boolean) {
        // A different video drops the old rows and installs a fresh bridge adapter; the same video
        // keeps the current adapter.
        if (mIContent != iContent) {
            mMoreRowsAdapter.clear()
            mMoreGridView.setAdapter(
                ItemBridgeAdapter(mMoreRowsAdapter).apply {
                    setAdapterListener(mAdapterListener)
                }
            )
        }
        mIContent = iContent
        // Seasons take priority over similar content; with neither, the rows are cleared and the
        // button and grid are hidden.
        if (hasSeasons) {
            if (hasSeasons) {
                val caption = resources.getString(R.string.player_other_episodes)
                mMoreRowsAdapter.setItems(
                    arrayListOf(
                        PlayerSeasonsRow(
                            HeaderItem(caption),
                            mIContent,
                            mUserController.hasDefaultActiveSubscription()
                        )
                    ),
                    RowUtils.DIFF_CALLBACK
                )
                // The button caption matches the row header text.
                mMoreBtn.setCaption(caption)
                ViewUtils.setViewVisible(mMoreBtn, true)
                ViewUtils.setViewVisible(mMoreGridView, true)
            } else {
                mMoreGridView.setAdapter(null)
                ViewUtils.setViewVisible(mMoreBtn, false)
                ViewUtils.setViewVisible(mMoreGridView, false)
            }
        } else if (hasSimilar) {
            if (hasSimilar) {
                // A watch-else row already in first position is kept, so repeated calls don't
                // rebuild it.
                if (mMoreRowsAdapter.size() != 0 && mMoreRowsAdapter.get(0) is PlayerWatchElseRow) {
                    return
                }
                val caption = resources.getString(R.string.player_more_see_also)
                mMoreRowsAdapter.clear()
                mMoreRowsAdapter.add(
                    PlayerWatchElseRow(HeaderItem(caption), mWatchElseAdapter)
                )
                mMoreBtn.setCaption(caption)
                ViewUtils.setViewVisible(mMoreBtn, true)
                ViewUtils.setViewVisible(mMoreGridView, true)
            } else {
                mMoreRowsAdapter.clear()
                ViewUtils.setViewVisible(mMoreBtn, false)
                ViewUtils.setViewVisible(mMoreGridView, false)
            }
        } else {
            mMoreRowsAdapter.clear()
            ViewUtils.setViewVisible(mMoreBtn, false)
            ViewUtils.setViewVisible(mMoreGridView, false)
        }
    }

    override fun onAdvEnded() {
        // Cleared first so the ad controls are not shown again once the ad has ended.
        mNeedShowAdvControls = false
        showAdOnscreenControls(false)

        ViewUtils.setViewVisible(mAdSkipBtn, false)
        ViewUtils.setViewVisible(mAdMoreBtn, false)
        // The ad logo's bitmap is cleared together with hiding the ad buttons.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mAdLogo)
    }

}
