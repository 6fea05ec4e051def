/*
 * Shows a list of onboarding items with ready and dismiss buttons, sending toolbar, button, scroll
 * and visibility actions to the presenter as events and drawing the states it sends back. On first
 * inflation the list shows a loading stub adapter. The real adapter is attached only when an
 * OnBoardingItemsState arrives. mSavedInstance carries the list's scroll position across onStop
 * and re-inflation, and the presenter's items state restores it. The toolbar blur runs from
 * onStart until onStop or until the view is replaced.
 */
package ru.valvonex.client.screensimpl.profileonboarding

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.profileonboarding.adapter.OnBoardingAdapter
import ru.valvonex.client.screensimpl.profileonboarding.event.DismissButtonClickEvent
import ru.valvonex.client.screensimpl.profileonboarding.event.ReadyButtonClickEvent
import ru.valvonex.client.screensimpl.profileonboarding.state.OnBoardingItemsState
import ru.valvonex.client.screensimpl.profileonboarding.state.ProgressButtonState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.screenprofileonboarding.databinding.ProfileOnBoardingScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.ViewUtils

class ProfileOnBoardingScreen : BaseScreen<ProfileOnBoardingScreenLayoutBinding>() {
    /**
     * Shows 20 animated stub rows while no items state has arrived yet.
     */
    private val mLoadingAdapter = UiKitLoadingAdapter(20, RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM)
    private val mAdapter = OnBoardingAdapter(autoSubscriptionProvider)

    /**
     * Written by saveScrollPosition in onStop and onViewInflated, and read back after each items
     * state fills the adapter.
     */
    private val mSavedInstance = Bundle()

    // Blurs the list content behind the toolbar; colors are re-read after each change
    private val mTabBlurer = Blurer().apply {
        mBackgroundColorRes = 2131102343
        readColors()
        mForegroundColorRes = R.color.profile_on_boarding_foreground_color
        readColors()
    }

    override fun providePresenterClass(): Class<*> = ProfileOnBoardingScreenPresenter::class.java

    override fun onStart() {
        val recyclerView = mLayoutBinding.list
        val tabBar = mLayoutBinding.toolbar
        // The blur follows the list's content as it scrolls under the toolbar.
        mTabBlurer.start(recyclerView, tabBar)
    }

    override fun onStop(clearAdapter: Boolean) {
        // Saving comes before the adapter is detached on the next line, so it reads the list while
        // its rows are still shown.
        ViewUtils.saveScrollPosition(mLayoutBinding.list, mSavedInstance)
        ViewUtils.applyAdapter(mLayoutBinding.list, null)
        mTabBlurer.stop()
    }

    override fun onViewDestroy(binding: ProfileOnBoardingScreenLayoutBinding) {
        ViewUtils.applyAdapter(binding.list, null)
    }

    override fun onViewInflated(binding: ProfileOnBoardingScreenLayoutBinding, prevBinding: ProfileOnBoardingScreenLayoutBinding?) {

        binding.toolbar.setOnRightBtnClickListener { fireEvent(ToolBarBackClickEvent()) }
        binding.readyButton.setOnClickListener { fireEvent(ReadyButtonClickEvent()) }
        binding.dismissButton.setOnClickListener { fireEvent(DismissButtonClickEvent()) }

        val recyclerView: UiKitRecyclerView = binding.list

        // A fresh view gets the loading stub; a re-inflated view instead passes the old and new
        // lists to switchAdapter.
        if (prevBinding == null) {
            recyclerView.adapter = mLoadingAdapter
        } else {
            ViewUtils.switchAdapter(prevBinding.list, recyclerView)
        }
        // The cast throws ClassCastException unless the list uses a LinearLayoutManager; reaching
        // the end fires LoadNewDataEvent with the listener's argument.
        recyclerView.addOnScrollListener(EndlessRecyclerScrollListener(recyclerView.layoutManager as LinearLayoutManager, EndlessRecyclerScrollListener.EndReachedListener { fireEvent(LoadNewDataEvent(it)) }))
        recyclerView.addOnVisibleItemsListener { firstPosition, lastPosition, _ -> fireEvent(ItemsVisibleScreenEvent(firstPosition, lastPosition)) }

        // When a previous view exists, its blur is stopped and its scroll position stored, so the
        // next items state restores that position on the new list.
        if (prevBinding != null) {
            mTabBlurer.stop()
            ViewUtils.saveScrollPosition(prevBinding.list, mSavedInstance)
        }
    }

    override fun provideLayoutId(): Int = R.layout.profile_on_boarding_screen_layout

    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        // The items steps run in order: attach the real adapter, set the items, then restore the
        // scroll position, which needs the rows to exist first.
        return arrayOf(
            session.ofType(ProgressButtonState::class.java).doOnNext { state ->
                mLayoutBinding?.setState(state)
            },
            session.ofType(OnBoardingItemsState::class.java)
                .doOnNext { ViewUtils.applyAdapter(mLayoutBinding.list, mAdapter) }
                .doOnNext { state -> mAdapter.setItems(state.items) }
                .doOnNext { ViewUtils.restoreScrollPosition(mLayoutBinding.list, mSavedInstance) }
        )
    }

    companion object
}
