/*
 * Shows a list of page blocks under an app bar whose header follows the list's scroll. The
 * presenter's page states fill the adapter, restore the saved scroll position, refresh the header
 * and then fire a ready event. A Bundle kept on the screen holds the list position and header
 * progress between onStop and onStart. onViewCreated links the header controller to the app bar,
 * onStart attaches the adapter and scroll listener, and onStop saves state and detaches them.
 */
package ru.valvonex.client.screensimpl.main

import android.os.Bundle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.adapter.IScrollableViewHolder
import ru.valvonex.models.screen.state.MainBetaState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.screenmain.R
import ru.valvonex.screenmain.databinding.MainScreenLayoutBinding
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class MainScreen : BaseCoroutineScreen<MainScreenLayoutBinding>(MainScreenPresenter::class.java, R.layout.main_screen_layout) {
    val mPagesAdapter = PagesAdapter(getAutoSubscriptionProvider())
    /**
     * Lives on the screen rather than the view, so it outlasts view changes; onStop writes it,
     * while onStart and each page state read it.
     */
    val mSavedInstance = Bundle()
    val mMainScreenHeaderController = MainScreenHeaderController()

    override fun onScrollToTop() {
        useLayoutBinding {
            it.mainList.scrollToPosition(0)
        }
    }

    override fun onStart() {
        useLayoutBinding { layoutBinding ->
            layoutBinding.mainList.apply {
                ViewUtils.applyAdapter(this, mPagesAdapter)
                ViewUtils.restoreScrollPosition(this, mSavedInstance)
                addOnScrollListener(mMainScreenHeaderController)
            }
        }
        // On a first start the key is absent, so getFloat returns 0f and the header gets zero
        // progress.
        mMainScreenHeaderController.applyProgressToChilds(
            mSavedInstance.getFloat(TAG_APP_BAR_SCROLL_POSITION)
        )
    }

    override fun onStop(confChange: Boolean) {
        useLayoutBinding { layoutBinding ->
            layoutBinding.mainList.apply {
                removeOnScrollListener(mMainScreenHeaderController)
                ViewUtils.saveScrollPosition(this, mSavedInstance)
                ViewUtils.applyAdapter(this, null)
            }
        }
        // Stores the controller's last scroll position so the next onStart can reapply it to the
        // header.
        mSavedInstance.putFloat(
            TAG_APP_BAR_SCROLL_POSITION,
            mMainScreenHeaderController.mLastScrollPosition
        )
    }

    override fun onViewCreated(
        layoutBinding: MainScreenLayoutBinding,
        previousLayoutBinding: MainScreenLayoutBinding?
    ) {
        layoutBinding.apply {
            mMainScreenHeaderController.apply {
                mTargetView = mainScreenAppbar
                mAppBarHeight = mainScreenAppbar.resources.getDimensionPixelSize(R.dimen.main_screen_app_bar_height)
            }

            with(mainList) {
                // Each position from start to end inclusive is checked, so start 2 and end 4 check
                // three holders. Only IScrollableViewHolder holders are told their items are
                // visible, and then one event carries the whole range.
                addOnVisibleItemsListener { start, end, _ ->
                    (start..end).forEach {
                        val holder = findViewHolderForPosition(it) as? IScrollableViewHolder
                        holder?.fireBlockItemsVisibility()
                    }
                    fireEvent(ItemsVisibleScreenEvent(start, end))
                }
            }
        }
    }

    override fun onViewDestroy(layoutBinding: MainScreenLayoutBinding) {
        useLayoutBinding {
            it.mainList.apply {
                // Clears the listener lists and detaches the adapter so the list keeps nothing
                // added in onViewCreated after its view is gone.
                mOnVisibleItemsListeners.clear()
                mOnScrollToEndListeners.clear()
                ViewUtils.applyAdapter(this, null)
            }
        }
    }

    /**
     * Steps run in order for each page state. Restoring the scroll position after setItems applies
     * the saved position to the new items, and the header is recomputed from the restored list.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(PagesScreenState::class.java)
                .onEach {
                    mPagesAdapter.setItems(it.blocks)
                }.onEach {
                    useLayoutBinding { binding ->
                        ViewUtils.restoreScrollPosition(binding.mainList, mSavedInstance)
                    }
                }.onEach {
                    useLayoutBinding { binding ->
                        mMainScreenHeaderController.update(binding.mainList)
                    }
                }.onEach {
                    // Deferred until the UI thread is idle, so the event follows the work queued
                    // by the steps above.
                    ThreadUtils.runOnUiIdle { fireEvent(PagesIsReadyScreenEvent()) }
                },
            session.ofType(MainBetaState::class.java)
                .onEach { screenState ->
                    useLayoutBinding { binding -> binding.setBetaState(screenState) }
                }
        )
    }

    companion object {
        private const val TAG_APP_BAR_SCROLL_POSITION = "app_bar_scroll_position"
    }
}
