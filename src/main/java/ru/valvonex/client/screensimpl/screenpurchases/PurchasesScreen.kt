/*
 * Shows a paged purchases list, starting with loading stubs and switching to the purchases adapter
 * once a state with a non-empty list arrives. Clicks, visible-range changes and reaching the list
 * end become screen events through fireEvent; at the end, a PurchasesLoadNewDataListener asks for
 * as many items as itemsCount estimates fit the screen. The state collector resets the recycler to
 * wrap content before new items, and the global layout listener then pins the measured height, so
 * the two alternate. The Blurer scroll listener is attached in onStart and removed in onStop, and
 * the scroll position saved in onStop is restored after items are applied.
 */
package ru.valvonex.client.screensimpl.screenpurchases

import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.RecyclerLoadNewDataChecker
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.screenpurchases.adapter.PurchasesAdapter
import ru.valvonex.models.screen.state.PurchasesScreenState
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.screenpurchases.R
import ru.valvonex.screenpurchases.databinding.PurchasesScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.utils.ViewUtils

class PurchasesScreen :
    BaseCoroutineScreen<PurchasesScreenLayoutBinding>(
        PurchasesScreenPresenter::class.java, R.layout.purchases_screen_layout
    ) {
    /**
     * Starts with six stubs; the global layout listener only ever lowers this count.
     */
    private val mLoadingAdapter = UiKitLoadingAdapter(6, RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM)
    private val mPurchasesAdapter = PurchasesAdapter(getAutoSubscriptionProvider())
    /**
     * Built over the loading adapter and attached to the recycler again each time the end of the
     * list is reached.
     */
    private val mRecyclerLoadNewDataChecker = RecyclerLoadNewDataChecker(mLoadingAdapter)
    /**
     * Lives as long as the screen, so the scroll position saved in onStop survives view recreation
     * until the next state is applied.
     */
    private val mSavedInstance = Bundle()
    private val mBlurer = Blurer().apply {
        mBackgroundColorRes = R.color.background_main
        mForegroundColorRes = R.color.background_main_50
    }

    // Trims the loading stubs to those fully visible; for real content keeps the measured height fixed
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        useLayoutBinding { binding -> with(binding) {
                if (recycler.adapter == mLoadingAdapter) {
                    val layoutManager = recycler.layoutManager as LinearLayoutManager?
                    if (layoutManager != null) {
                        // If no stub is fully visible this returns -1, so nextPosition is 0 and
                        // every stub is removed.
                        val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        val nextPosition = lastItemPosition + 1
                        // Example: with 6 stubs and the last fully visible at position 3,
                        // nextPosition is 4, so the count drops to 4.
                        if (nextPosition < mLoadingAdapter.mItemsCount &&
                            mLoadingAdapter.mItemsCount != nextPosition
                        ) {
                            mLoadingAdapter.mItemsCount = nextPosition
                            mLoadingAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    val layoutParams = recycler.layoutParams
                    // Pins the height only once per wrap-content phase; the state collector puts
                    // wrap content back before new items, so each update is measured afresh.
                    if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        layoutParams.height = recycler.height
                        recycler.layoutParams = layoutParams
                    }
                }
            }}
    }

    override fun onStart() {
        useLayoutBinding { layout -> with(layout) {
            recycler.addOnScrollListener(mBlurer.mScrollListener)
            mBlurer.start(recycler, toolbar)
        }}
    }

    override fun onStop(isFinishing: Boolean) {
        useLayoutBinding { binding -> with(binding) {
            // The position is saved while the adapter is still attached, and read back only after
            // the purchases adapter is applied.
            ViewUtils.saveScrollPosition(recycler, mSavedInstance)
            ViewUtils.applyAdapter(recycler, null)
        }}

        useLayoutBinding { binding -> with(binding) {
            recycler.removeOnScrollListener(mBlurer.mScrollListener)
            mBlurer.stop()
        }}
    }

    override fun onViewCreated(layoutBinding: PurchasesScreenLayoutBinding, oldLayoutBinding: PurchasesScreenLayoutBinding?) {
        // With a previous binding, the Blurer is stopped and restarted so it works on the current
        // recycler and toolbar.
        if (oldLayoutBinding != null) {
            useLayoutBinding { binding -> with(binding) {
                recycler.removeOnScrollListener(mBlurer.mScrollListener)
                mBlurer.stop()
            }}
            useLayoutBinding { layout -> with(layout) {
                recycler.addOnScrollListener(mBlurer.mScrollListener)
                mBlurer.start(recycler, toolbar)
            }}
        }
        useLayoutBinding { binding -> with(binding) {
            toolbar.setOnLeftBtnClickListener {
                fireEvent(ToolBarBackClickEvent())
            }

            loginButton.setOnClickListener {
                fireEvent(LoginClickEvent())
            }

            // Removed again in onViewDestroy.
            recycler.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
            recycler.mOnLoadScroolToEndListeners.add {
                // itemsCount is computed when the end is reached, so it reflects the recycler size
                // at that moment.
                mRecyclerLoadNewDataChecker.attachedRecycler(recycler, PurchasesLoadNewDataListener(this@PurchasesScreen, itemsCount))
            }
            // start loading the next page three rows before the end of the list
            recycler.mEndScrollThresholdItems =
                GridHelper.getColumnsCount(recycler.mGridType, recycler.context) / recycler.mRealColumnItemSpan * 3
            // Reports the first and last visible positions on each change; the third argument is
            // ignored.
            recycler.addOnVisibleItemsListener { firstPosition, lastPosition, _ -> fireEvent(ItemsVisibleScreenEvent(firstPosition, lastPosition)) }
            // Stubs stay until a state with a non-empty purchases list arrives.
            ViewUtils.applyAdapter(recycler, mLoadingAdapter)
        }}
    }

    override fun onViewDestroy(layoutBinding: PurchasesScreenLayoutBinding) {
        with(layoutBinding) {
            val viewTreeObserver = recycler.viewTreeObserver
            viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)

            // Drops all scroll listeners, including the Blurer's.
            recycler.clearOnScrollListeners()

            ViewUtils.applyAdapter(recycler, null)
        }
    }

    private val itemsCount: Int
        get() {
            // Stays 0 if the block below does not run.
            var count = 0

            useLayoutBinding { binding -> with(binding) {
                var gridColumnsCount = recycler.gridColumnsCount
                // Falls back to three columns when the recycler reports no positive column count.
                if (gridColumnsCount <= 0) {
                    gridColumnsCount = 3
                }
                // This gives enough items to fill the visible height plus one extra row. For
                // example, height 1000, item height 300 and three columns give (1 + 3) * 3 = 12.
                // The item height is that of a laid-out row (rows are all one height); before any
                // row is laid out, the recycler's own height stands for it.
                val itemHeight = recycler.getChildAt(0)?.height?.takeIf { it > 0 }
                    ?: recycler.height.coerceAtLeast(1)
                // Before layout the recycler height may be 0; it is then raised to 1, giving (1 +
                // 0) * 3 = 3 items with three columns.
                count = (1 + recycler.height / itemHeight) *
                        gridColumnsCount
            }}

            return count
        }

    /**
     * Returns one flow per state type; each applies its state to the current binding.
     */
    override fun subscribeToScreenStates(sharedFlowsHolder: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        return arrayOf(
            sharedFlowsHolder.ofType(UserlistMotivationState::class.java).onEach { userlistMotivationState ->
                useLayoutBinding { binding -> with(binding) {
                        setUserlistMotivationState(userlistMotivationState)
                    }}
            },
            sharedFlowsHolder.ofType(PurchasesScreenState::class.java).onEach { purchasesScreenState ->
                useLayoutBinding { binding -> with(binding) {
                    setState(purchasesScreenState)

                    var isBehaviorVisible = true
                    // The behavior layout is hidden only when there are no purchases and
                    // registration is not shown; a null motivation state counts as not shown.
                    if (purchasesScreenState.purchases.isNullOrEmpty()) {
                        if (mUserlistMotivationState?.isRegistrationVisible != true) {
                            isBehaviorVisible = false
                        }
                    }
                    ViewUtils.setViewVisible(behaviorLayout, isBehaviorVisible)

                    val purchases = purchasesScreenState.purchases
                    if (!purchases.isNullOrEmpty()) {
                        // Unless the last page is known to be loaded, the final item is flagged as
                        // preloading, including when mState is null.
                        if (mState?.isLastPageLoaded != true) {
                            purchases.last().isPreloading = true
                        }

                        val layoutParams = recycler.layoutParams
                        // Going back to wrap content lets the global layout listener re-measure
                        // and pin the height for the new items.
                        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            recycler.layoutParams = layoutParams
                        }

                        // An empty or null list keeps whichever adapter is already attached.
                        mPurchasesAdapter.setItems(purchases)
                        ViewUtils.applyAdapter(recycler, mPurchasesAdapter)
                        // Restored after the adapter swap so the position applies to the purchases
                        // items rather than the stubs.
                        ViewUtils.restoreScrollPosition(recycler, mSavedInstance)
                    }
                }}
            }
        )
    }

    companion object {
    }
}
