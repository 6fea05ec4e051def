/*
 * Shows a paged list of receipts, with a payment statement button that slides in at the bottom
 * only once the last item is fully visible and still fits above it. Presenter states arrive
 * through subscribeToScreenStates. A loading state swaps in a placeholder adapter. A loaded state
 * fills the receipts adapter and restores the saved scroll position. An empty state shows the stub
 * instead of the list. Scroll listeners set up in onViewInflated request further pages and
 * recompute the button's visibility. onStop saves the scroll position into mSavedInstance and
 * detaches the adapter.
 */
package ru.valvonex.client.screensimpl.receiptslist

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.RecyclerLoadNewDataChecker
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.receiptslist.adapter.ReceiptsAdapter
import ru.valvonex.client.screensimpl.receiptslist.event.PaymentStatementButtonClickEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.PaymentStatementState
import ru.valvonex.models.screen.state.ReceiptsListScreenState
import ru.valvonex.screenreceiptslist.R
import ru.valvonex.screenreceiptslist.databinding.ReceiptsListScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.FixedForPositionsGridLayoutManager
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.uikit.recycler.OnLoadNewDataListener
import ru.valvonex.utils.ViewUtils

class ReceiptsListScreen : BaseScreen<ReceiptsListScreenLayoutBinding>() {

    /**
     * The placeholder adapter shown while loading; it is also passed as both arguments of
     * mRecyclerLoadNewDataChecker.
     */
    private val mLoadingAdapter = UiKitLoadingAdapter(5, RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM)
    private val mReceiptsAdapter = ReceiptsAdapter(autoSubscriptionProvider)
    /**
     * Holds the list's scroll position from onStop until the next loaded, non-empty state restores
     * it.
     */
    private val mSavedInstance = Bundle()
    /**
     * The color resources are assigned before readColors so that it sees them; the blur is bound
     * to the recycler and toolbar in onStart and released in onStop.
     */
    private val mBlurer: Blurer = Blurer().apply {
        mBackgroundColorRes = R.color.page_background
        mForegroundColorRes = R.color.state_empty
        readColors()
    }
    private val mRecyclerLoadNewDataChecker =
        RecyclerLoadNewDataChecker(mLoadingAdapter, mLoadingAdapter)
    private val mAnimUpInterpolator = DecelerateInterpolator()
    private val mAnimDownInterpolator = AccelerateInterpolator()
    /**
     * Reused buffers for screen and visible-rect coordinates, filled on every scroll callback
     * without new allocations.
     */
    private val mLocations = IntArray(2)
    private val mScrollRect = Rect()

    private fun applyPaymentStatementButtonVisibility() {
        val recyclerView = mLayoutBinding.recycler
        // Does nothing while the loading adapter or no adapter is attached.
        if (recyclerView.adapter != mReceiptsAdapter) return

        val resources = recyclerView.resources
        val buttonHeight =
            resources.getDimensionPixelSize(ru.valvonex.screenreceiptslist.R.dimen.payment_statement_button_height)
        // Adds one to the last fully visible index so it can be compared with itemCount; with 10
        // items and index 9 fully visible it gives 10. A result of -1 (nothing fully visible)
        // becomes 0 and returns early.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val lastCompletelyVisiblePosition =
            (linearLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0) + 1
        if (lastCompletelyVisiblePosition == 0) return

        val adapter = recyclerView.adapter
        val itemCount = adapter?.itemCount
        // Unless the last item is completely visible, the button is slid out of view.
        if (itemCount == null || lastCompletelyVisiblePosition != itemCount) {
            ViewUtils.slideDownToBottom(
                mLayoutBinding.paymentStatementButton,
                buttonHeight,
                mAnimDownInterpolator
            )
        } else {
            val layoutManager = recyclerView.layoutManager ?: return
            val view = layoutManager.findViewByPosition(itemCount - 1) ?: return

            // run returns the item's height, while getLocationOnScreen fills mLocations with the
            // item's screen position.
            val visibleBottom: Int = view.getLocationOnScreen(mLocations).run { view.height }
            // getGlobalVisibleRect fills mScrollRect with the parent's visible area, and run
            // returns the item's top Y from mLocations.
            val itemBottom: Int = (view.parent as View).getGlobalVisibleRect(mScrollRect).run { mLocations[1] }
            // Height plus top plus button height; for example 120 + 900 + 100 = 1120, which is
            // below a visible bottom of 1200, so the button is shown.
            val visibleBottomAfterAnimation = visibleBottom + itemBottom + buttonHeight

            // show the button only if the last item still fits above it
            if (visibleBottomAfterAnimation < mScrollRect.bottom) {
                ViewUtils.slideUpFromBottom(
                    mLayoutBinding.paymentStatementButton,
                    buttonHeight,
                    mAnimUpInterpolator
                )
            } else {
                ViewUtils.slideDownToBottom(
                    mLayoutBinding.paymentStatementButton,
                    buttonHeight,
                    mAnimDownInterpolator
                )
            }
        }
    }

    override fun providePresenterClass(): Class<ReceiptsListScreenPresenter> =
        ReceiptsListScreenPresenter::class.java

    override fun provideLayoutId(): Int = R.layout.receipts_list_screen_layout

    /**
     * PaymentStatementState only enables or disables the button, while ReceiptsListScreenState
     * decides whether it is shown.
     */
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>) = arrayOf(
        session.ofType(PaymentStatementState::class.java)
            .doOnNext { mLayoutBinding.paymentStatementButton.isEnabled = it.showButton },
        session.ofType(ReceiptsListScreenState::class.java).doOnNext {
            when {
                // While loading, the placeholder list replaces the receipts and both the button
                // and the stub are hidden.
                it.isLoading -> {
                    ViewUtils.applyAdapter(mLayoutBinding.recycler, mLoadingAdapter)
                    ViewUtils.setViewVisible(mLayoutBinding.paymentStatementButton, false)
                    ViewUtils.setViewVisible(mLayoutBinding.stub, false)
                }
                else -> {
                    // The button is made visible for both the list and the stub branches.
                    ViewUtils.setViewVisible(mLayoutBinding.paymentStatementButton, true)
                    when {
                        !it.showStub -> {
                            ViewUtils.setViewVisible(mLayoutBinding.recycler, true)
                            ViewUtils.setViewVisible(mLayoutBinding.stub, false)
                            // Items are set before the adapter is attached and the scroll position
                            // restored, so the restore has rows to position against.
                            mReceiptsAdapter.setItems(it.items)
                            ViewUtils.applyAdapter(mLayoutBinding.recycler, mReceiptsAdapter)
                            ViewUtils.restoreScrollPosition(
                                mLayoutBinding.recycler,
                                mSavedInstance
                            )
                            // On the last page no further scroll may happen, so visibility is
                            // checked right away.
                            if (it.isLastPage) {
                                applyPaymentStatementButtonVisibility()
                            }
                        }
                        else -> {
                            ViewUtils.setViewVisible(mLayoutBinding.recycler, false)
                            ViewUtils.setViewVisible(mLayoutBinding.stub, true)
                        }
                    }
                }
            }
        }
    )

    override fun onViewInflated(
        dataBinding: ReceiptsListScreenLayoutBinding,
        previousDataBinding: ReceiptsListScreenLayoutBinding?,
    ) {
        dataBinding as ReceiptsListScreenLayoutBinding
        previousDataBinding as ReceiptsListScreenLayoutBinding?

        dataBinding.toolbar.setOnLeftBtnClickListener { fireEvent(ToolBarBackClickEvent()) }
        // Feeds scroll offsets to the blur effect started in onStart.
        dataBinding.recycler.addOnScrollListener(mBlurer.mScrollListener)
        dataBinding.recycler.mOnLoadScroolToEndListeners.add(OnLoadNewDataListener {
            // A new page is requested only when the checker allows it, passing the listener's
            // argument on in the event.
            if (mRecyclerLoadNewDataChecker.needToLoadNewData(dataBinding.recycler)) {
                fireEvent(LoadNewDataEvent(it))
            }
        })
        // Recomputes the button's slide state after every scroll step.
        dataBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyPaymentStatementButtonVisibility()
            }
        })
        (dataBinding.recycler.layoutManager as? FixedForPositionsGridLayoutManager)
            ?.apply {
                // Gives the button to the item position finder as its overlay, only when the
                // layout manager is that grid type.
                mItemPositionFinder.mOverlayView = dataBinding.paymentStatementButton
            }
        dataBinding.paymentStatementButton.setOnClickListener { fireEvent(
            PaymentStatementButtonClickEvent()
        ) }
    }

    override fun onViewDestroy(dataBinding: ReceiptsListScreenLayoutBinding) = Unit

    override fun onStart() {
        mBlurer.start(mLayoutBinding.recycler, mLayoutBinding.toolbar)
    }

    override fun onStop(isNewScreenActivity: Boolean) {
        // The position is saved before the adapter is detached; restoreScrollPosition reads it on
        // the next loaded state.
        ViewUtils.saveScrollPosition(mLayoutBinding.recycler, mSavedInstance)
        ViewUtils.applyAdapter(mLayoutBinding.recycler, null)
        mBlurer.stop()
    }

    companion object
}
