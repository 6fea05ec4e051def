/*
 * Shows a long-press menu over the screen: a poster view slides from its source position to a
 * place where it and a drop-down menu fit, then the menu opens below it, next to an inline rating
 * block whose send and retry buttons fire events. onViewInflated builds the drop-down and rating
 * controls only on first inflation; after a configuration change, onStart closes the screen
 * instead, dismissing the menu first if it is showing. States arrive through
 * subscribeToScreenStates: menu states are handled only while rating is not shown, and rate
 * results only while it is. Dismissing the menu posts mCloseScreenRunnable after 100 ms, and
 * onStop cancels pending runnables, detaches listeners and dismisses the menu.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.longclickcontent.event.CloseScreenEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.RateClickRetryEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.SendRateClickEvent
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.LongClickContentRateState
import ru.valvonex.models.screen.state.LongClickContentScreenState
import ru.valvonex.screenlongclickcontent.databinding.LongClickContentScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.UiKitDropDown
import ru.valvonex.uikit.UiKitDropDownAdapter
import ru.valvonex.uikit.UiKitDropDownList
import ru.valvonex.uikit.UiKitPopupPosition
import ru.valvonex.utils.StatusBarHelper
import ru.valvonex.utils.ViewUtils

class LongClickContentScreen : BaseScreen<LongClickContentScreenLayoutBinding>() {

    /**
     * Set when the view is inflated again with a previous binding (configuration change).
     */
    internal var mIsConfigChanged = false
    /**
     * mCloseScreenRunnable passes this as the first CloseScreenEvent argument; each incoming menu
     * state resets it to true.
     */
    internal var mIsCanceledByUser = true
    /**
     * Read with !! by show, showDropDown, the position helpers and onStop, so it must be set
     * before any of them run.
     */
    internal var mPosterBlockView : View? = null
    internal lateinit var mDropdownItems : Array<UiKitDropDownAdapter.UiKitDropDownContentItem>
    /**
     * Assigned only when onViewInflated runs without a saved binding.
     */
    internal lateinit var mDropdownAdapter : UiKitDropDownAdapter
    /**
     * Rebuilt on every inflation, including after a configuration change.
     */
    internal lateinit var mDropdownStubItems : Array<UiKitDropDownAdapter.UiKitDropDownStubItem>
    /**
     * Selects which state stream in subscribeToScreenStates is let through: menu states when
     * false, rate results when true.
     */
    internal var mIsRatingShown = false
    /**
     * Cleared on each incoming menu state.
     */
    internal var mIsBlockUserClicks = false
    internal var mIsFromQueue = false
    private var mUiKitDropDownList: UiKitDropDownList? = null
    internal var mUiKitDropDown: UiKitDropDown? = null
    /**
     * Runs the delayed close and dismiss runnables on the main thread; onStop removes them so
     * neither fires after stop.
     */
    val mHandler = Handler(Looper.getMainLooper())

    override fun provideLayoutId(): Int {
        return R.layout.long_click_content_screen_layout
    }

    override fun blurBackgroundOverlayColorRes(): Int {
        return 2131104474
    }

    override fun onViewInflated(viewBinding: LongClickContentScreenLayoutBinding, savedState: LongClickContentScreenLayoutBinding?) {
        // A tap on the container fires the close event directly, without waiting for the menu's
        // dismiss listener.
        viewBinding.container.setOnClickListener {
            fireEvent(CloseScreenEvent(true, false))
        }

        // Controls are built only on first inflation; with a saved binding the existing fields are
        // kept and the flag set below makes onStart close the screen.
        if (savedState == null) {
            val context = mLayoutBinding.root.context
            mDropdownAdapter = UiKitDropDownAdapter(context)
            mDropdownAdapter.mIsSaveIconColor = true
            mUiKitDropDownList = UiKitDropDownList(context)

            // The list sits in a container with rounded corners, which UiKitDropDown wraps and
            // anchors to mLayoutBinding.anchor, the view that showDropDown later positions.
            mUiKitDropDown = LongClickDropDownContainer(context, mUiKitDropDownList!!, 0.0f, 0.0f, 0, 0, 0).apply {
                setRadius(context.resources.getDimensionPixelSize(R.dimen.long_click_content_drop_down_radius))
            }.let {
                UiKitDropDown(
                    context,
                    mLayoutBinding.anchor,
                    mDropdownAdapter,
                    false,
                    true,
                    it
                )
            }
            // The popup and both rate blocks take the same calculateMenuWidth value, so they line
            // up.
            val width = calculateMenuWidth()
            mUiKitDropDown!!.mPopup.mPosition = UiKitPopupPosition.BOTTOM
            mUiKitDropDown!!.mPopup.mWidth = width
            mUiKitDropDownList!!.setAdapter(mDropdownAdapter)
            mLayoutBinding.rateBlock.root.layoutParams.width = calculateMenuWidth()
            mLayoutBinding.rateBlock.rate.setOptions(
                -1,
                arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
            )
            // Any option pick enables sending.
            mLayoutBinding.rateBlock.rate.setOnOptionClickListener { _: Int, _: Boolean -> mLayoutBinding.rateBlock.sendRate.setEnabled(true) }
            mLayoutBinding.rateBlock.sendRate.setOnClickListener {
                // The button stays disabled and loading after a send; only the retry handler below
                // resets it.
                mLayoutBinding.rateBlock.sendRate.setEnabled(false)
                mLayoutBinding.rateBlock.sendRate.setLoading(true)
                fireEvent(
                    SendRateClickEvent(
                        mLayoutBinding.rateBlock.rate.checkedPosition + 1
                    )
                )
            }
            mLayoutBinding.rateBlockFail.root.layoutParams.width = calculateMenuWidth()
            // Retry resets the send button, swaps the failure block back for the rate block and
            // notifies the presenter.
            mLayoutBinding.rateBlockFail.retryRate.setOnClickListener {
                val sendButton = mLayoutBinding.rateBlock.sendRate
                sendButton.setLoading(false)
                sendButton.setEnabled(true)
                ViewUtils.setViewVisible(mLayoutBinding.rateBlockFail.root, false)
                ViewUtils.setViewVisible(mLayoutBinding.rateBlock.root, true)
                fireEvent(RateClickRetryEvent())
            }
        } else {
            mIsConfigChanged = true
        }
        //fill paddings
        mDropdownStubItems = Array(5) { i: Int ->
            UiKitDropDownAdapter.UiKitDropDownStubItem(
                when (i) {
                    1 -> {
                        viewBinding.root.resources.getDimension(2131166247).toInt()
                    }
                    2 -> {
                        viewBinding.root.resources.getDimension(2131166248).toInt()
                    }
                    3 -> {
                        viewBinding.root.resources.getDimension(2131166249).toInt()
                    }
                    4 -> {
                        viewBinding.root.resources.getDimension(2131166250).toInt()
                    }
                    else -> {
                        viewBinding.root.resources.getDimension(2131166251).toInt()
                    }
                }
            )
        }
    }

    override fun onViewDestroy(viewBinding: LongClickContentScreenLayoutBinding) {}

    override fun onStart() {
        // A row tap runs the row's action (favourite, share, similar, rate, dislike, go to content,
        // remove) and blocks further taps while the menu closes.
        mUiKitDropDownList!!.setOnItemClickListener(LongClickContentScreenItemClickListener(this))
        // Any dismissal of the menu leads to a close event 100 ms later through
        // mCloseScreenRunnable.
        mUiKitDropDown!!.setOnDismissListener { mHandler.postDelayed(mCloseScreenRunnable, 100) }
        // After a configuration change the menu is not shown again: a showing popup is dismissed,
        // which closes the screen through the listener above, otherwise the close event fires at
        // once.
        if (mIsConfigChanged) {
            if (mUiKitDropDown!!.mPopup.mIsShowing) {
                mUiKitDropDown!!.dismiss()
            } else {
                fireEvent(CloseScreenEvent(true, false))
            }
        }
    }

    override fun onStop(finishing: Boolean) {
        // Takes the first ImageView inside the poster block; as? gives null when there is none.
        ApplyImageToViewCallback.clearBitmapAndRecycle(
            ViewUtils.find(mPosterBlockView!!) {
                it is ImageView
            } as? ImageView
        )
        mHandler.removeCallbacks(mDismissRunnable)
        mHandler.removeCallbacks(mCloseScreenRunnable)
        // The listener is removed before dismiss so that this dismissal does not schedule another
        // close.
        mUiKitDropDown!!.setOnDismissListener(null)
        mUiKitDropDown!!.dismiss()
        mUiKitDropDownList!!.setOnItemClickListener(null)
    }

    override fun providePresenterClass(): Class<*> {
        return LongClickContentScreenPresenter::class.java
    }

    override fun subscribeToScreenStates(multiObservableSession: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            multiObservableSession.ofType(LongClickContentScreenState::class.java)
                .filter { state: LongClickContentScreenState -> !mIsRatingShown }
                .doOnNext { state: LongClickContentScreenState ->
                    mIsBlockUserClicks =
                        false
                }
                .doOnNext { state: LongClickContentScreenState ->
                    mIsCanceledByUser = true
                }
                // Builds the poster once, then places it and fills the menu rows from the state.
                .doOnNext(LongClickContentScreenPosterBinder(this))
                .doOnNext(LongClickContentScreenStateConsumer(this)),
            multiObservableSession.ofType(LongClickContentRateState::class.java)
                .filter { state: LongClickContentRateState -> mIsRatingShown }
                .doOnNext { state: LongClickContentRateState ->
                    if (!state.isSuccess) {
                        ViewUtils.setViewVisible(mLayoutBinding.rateBlock.root, false)
                        ViewUtils.setViewVisible(mLayoutBinding.rateBlockFail.root, true)
                    } else {
                        ViewUtils.setViewVisible(mLayoutBinding.rateBlock.root, true)
                        ViewUtils.setViewVisible(mLayoutBinding.rateBlockFail.root, false)
                    }
                })
    }

    /**
     * Inflates without a parent and does not attach, so the caller must add the returned root to
     * the layout itself.
     */
    fun createPosterBinding(layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(
                mLayoutBinding.root.context
            ), layoutId, null, false, null
        )
    }

    /**
     * Places view just below the poster block, moved back inside the root when it would overflow
     * the right or bottom edge, and makes it visible.
     */
    fun show(view: View) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val params = FrameLayout.LayoutParams(
            view.layoutParams.width,
            view.layoutParams.height
        )
        val posterBlock = mPosterBlockView!!
        val paddingLeft = posterBlock.getPaddingLeft()
        var xPosition = posterBlock.getX().toInt() + paddingLeft
        val rootView = mLayoutBinding.root
        val menuWidth = calculateMenuWidth()
        // For example, with root width 1080, poster x 700, padding 20 and menu width 400, 1120
        // exceeds 1080, so x becomes 680.
        if (posterBlock.getX().toInt() + paddingLeft + menuWidth > rootView.width) {
            xPosition = rootView.width - menuWidth
        }
        val viewMargin = rootView.resources.getDimension(2131166252)
        var yPosition = (mPosterBlockView!!.getY() + mPosterBlockView!!.getHeight() + viewMargin).toInt()
        // Only the bottom edge is checked here, so a view taller than the root ends up at a
        // negative y.
        if (mPosterBlockView!!.getY() + mPosterBlockView!!.getHeight() + viewMargin + view.measuredHeight > rootView.height) {
            yPosition = rootView.height - view.measuredHeight
        }
        params.setMargins(xPosition, yPosition, 0, 0)
        view.setVisibility(View.VISIBLE)
        view.layoutParams = params
    }

    /**
     * Moves the poster from the source item's [location] to the place where it and the menu fit
     * (calculateEndXPosition/calculateEndYPosition), then shows the menu under it: the anchor takes
     * the poster's end place, and the popup sits mVerticalOffset below it.
     */
    fun showDropDown(location: IntArray) {
        val poster = mPosterBlockView!!
        val endX = calculateEndXPosition(location)
        val endY = calculateEndYPosition(location)
        // The anchor gets the poster's size at its end position, so the popup opens relative to
        // where the poster stops.
        val anchorParams = FrameLayout.LayoutParams(poster.width, poster.height)
        anchorParams.setMargins(endX, endY, 0, 0)
        mLayoutBinding.anchor.layoutParams = anchorParams
        // Both axes animate together from the source location to the end position, using listener
        // class 0 for x and class 1 for y.
        val moveX = ValueAnimator.ofInt(location[0], endX)
        moveX.addUpdateListener(LongClickContentAnimatorUpdateListener(poster, 0))
        val moveY = ValueAnimator.ofInt(location[1], endY)
        moveY.addUpdateListener(LongClickContentAnimatorUpdateListener(poster, 1))
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(moveX, moveY)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // The menu opens only after both moves end.
            override fun onAnimationEnd(animation: Animator) {
                mUiKitDropDown!!.show()
            }
        })
        animatorSet.start()
    }

    /**
     * onStop removes this runnable along with mCloseScreenRunnable.
     */
    internal val mDismissRunnable = Runnable {
        mUiKitDropDown!!.dismiss()
    }
    /**
     * Reads mIsCanceledByUser when it runs, not when it is posted.
     */
    internal val mCloseScreenRunnable = Runnable { fireEvent(CloseScreenEvent(mIsCanceledByUser, false)) }
    internal val mCloseScreenRunnableWithoutCancelGroot = Runnable { fireEvent(CloseScreenEvent(false, false, true)) }

    /**
     * Keeps the source x unless the poster would cross an edge: a negative x aligns it to the left
     * margin, and overflow on the right aligns it to the right margin. Paddings are added back so
     * the visible content, not the padded bounds, sits at the margin.
     */
    fun calculateEndXPosition(location: IntArray): Int {
        val poster: View? = mPosterBlockView
        var endXPosition = location[0]
        val margin = mLayoutBinding.root.resources.getDimension(R.dimen.long_click_content_margin).toInt()
        if (location[0] < 0) {
            //align left
            endXPosition = margin - poster!!.paddingLeft
        }
        // This check uses the original x and overrides the left alignment when both hold. Example:
        // root 1080, poster width 300, margin 32, paddingRight 16, x 900 gives 1080 - 300 - 32 +
        // 16 = 764.
        if (location[0] + poster!!.width > mLayoutBinding.root.width) {
            //align right
            endXPosition = mLayoutBinding.root.width - poster.width - margin +
                    poster.paddingRight
        }
        return endXPosition
    }

    /**
     * Keeps the source y unless the poster, the menu under it and the margin would not fit: a y
     * above the status bar moves the poster just below the bar, and overflow at the bottom lifts
     * the poster so the menu ends at the root's bottom. Example: root 2000, poster 400, menu 600,
     * margin 30, y 1200 gives a total of 2230, so y becomes 970.
     */
    fun calculateEndYPosition(location: IntArray): Int {
        val posterHeight: Int = mPosterBlockView!!.getHeight()
        // Measures the list with the root height as the limit; second is the height.
        val dropdownHeight: Int = mUiKitDropDownList!!.measureTotalWidthAndHeight(0, mLayoutBinding.root.getHeight()).second
        var rootHeight: Int = mLayoutBinding.root.getHeight()
        val margin = mLayoutBinding.root.resources.getDimension(2131166252).toInt()
        var endYPosition: Int
        endYPosition = location[1]
        val statusBarHeight: Int = StatusBarHelper.savedStatusBarHeightPx
        if (endYPosition < statusBarHeight) {
            L.i("Moving poster right under the status bar")
            endYPosition = statusBarHeight
        } else if (location[1] + posterHeight + dropdownHeight + margin > rootHeight) {
            //align to bottom
            endYPosition = rootHeight - dropdownHeight - posterHeight - margin
        } else if (location[1] + posterHeight + dropdownHeight > rootHeight) {
            rootHeight -= dropdownHeight
            endYPosition = rootHeight - posterHeight
        } else if (location[1] + posterHeight > rootHeight) {
            //align to bottom
            endYPosition = rootHeight - posterHeight
        }
        // This final clamp wins over bottom alignment when the poster and menu together are taller
        // than the space below the status bar.
        if (endYPosition < statusBarHeight) {
            endYPosition = statusBarHeight
        }
        return endYPosition
    }

    /**
     * Uses a fixed width when the boolean resource says so; otherwise uses the screen width minus
     * the same dimension on each side.
     */
    fun calculateMenuWidth(): Int {
        lateinit var context: Context
        context = mLayoutBinding.root.context
        var width: Int
        if (context.resources.getBoolean(R.bool.long_click_content_fixed_width)) {
            width = context.resources.getDimension(R.dimen.long_click_content_width).toInt()
        } else {
            width = (mLayoutBinding.root.resources.displayMetrics.widthPixels
                    - 2 * mLayoutBinding.root.resources.getDimension(2131165685).toInt())
        }
        return width
    }

    companion object
}
