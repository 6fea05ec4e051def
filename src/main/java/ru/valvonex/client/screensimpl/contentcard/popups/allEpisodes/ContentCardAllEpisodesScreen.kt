/*
 * Bottom-sheet popup that lists the episodes of the season chosen in tabs, driven by
 * AllEpisodesPageState from its presenter. The sheet starts collapsed with zero peek height, so it
 * stays out of view until the first state expands it. Collapsing or hiding it later fires a back
 * event. The sheet behavior is assigned in onViewInflated, so state handling, onStart and onStop
 * need that call to come first. onStop detaches the adapter and saves the scroll position into a
 * bundle field that onStart restores.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes

import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.adapter.AllEpisodesAdapter
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.contentcard.AllEpisodesPageState
import ru.valvonex.screencontentcard.R
import ru.valvonex.screencontentcard.databinding.ContentCardAllEpisodesScreenLayoutBinding
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.uikit.tabs.UiKitTabs
import ru.valvonex.utils.ViewUtils

/**
 * Экран всех эпизодов, показывает список из всех сезонов и эпизодов
 */
class ContentCardAllEpisodesScreen :
    BaseScreen<ContentCardAllEpisodesScreenLayoutBinding>() {

    /**
     * Created once per screen instance and kept across stop and start; onStop only detaches it
     * from the list.
     */
    private val mAdapter = AllEpisodesAdapter(autoSubscriptionProvider)

    private lateinit var mSheetBehavior: BottomSheetBehavior<*>
    private val mSavedState = Bundle()
    private val mBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // The callback is added only in onStart, so setting STATE_COLLAPSED in onViewInflated does
        // not close the screen.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (BottomSheetBehavior.STATE_HIDDEN == newState
                || BottomSheetBehavior.STATE_COLLAPSED == newState
            ) {
                fireEvent(ToolBarBackClickEvent())
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun provideLayoutId(): Int = R.layout.content_card_all_episodes_screen_layout

    override fun providePresenterClass(): Class<out BaseScreenPresenter<*>> =
        ContentCardAllEpisodesPopupPresenter::class.java

    /**
     * Each page state expands a collapsed sheet, replaces the items and tab titles (null titles
     * become empty), selects the season tab and reattaches the adapter that a tab click detached.
     */
    override fun subscribeToScreenStates(
        session: RxUtils.MultiSubject.MultiObservableSession<*>
    ): Array<Observable<*>> = arrayOf(
        session
            .ofType(AllEpisodesPageState::class.java)
            .doOnNext { mSheetBehavior.takeIf { it.state == STATE_COLLAPSED }?.state = STATE_EXPANDED }
            .doOnNext { mAdapter.setItems(it.items) }
            .doOnNext {
                mLayoutBinding.tabs.setItems(it.seasons.map { UiKitTabs.Data(it.title ?: "") }.toTypedArray())
                mLayoutBinding.tabs.setCurrentTabPosition(it.seasonPosition)
            }
            .doOnNext { ViewUtils.applyAdapter(mLayoutBinding.list, mAdapter) }
    )

    override fun onStart() {
        // Reattaches the adapter removed in onStop before restoring the position saved there.
        ViewUtils.applyAdapter(mLayoutBinding.list, mAdapter)
        ViewUtils.restoreScrollPosition(mLayoutBinding.list, mSavedState)

        mSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
        mLayoutBinding.list.addOnVisibleItemsListener(mItemsVisibleListener)
    }

    override fun onStop(isFinishing: Boolean) {
        ViewUtils.saveScrollPosition(mLayoutBinding.list, mSavedState)
        ViewUtils.applyAdapter(mLayoutBinding.list, null)

        mSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
        mLayoutBinding.list.removeOnVisibleItemsListener(mItemsVisibleListener)
    }

    override fun onViewInflated(
        layoutBinding: ContentCardAllEpisodesScreenLayoutBinding,
        toolbarLayoutBinding: ContentCardAllEpisodesScreenLayoutBinding?
    ) {
        layoutBinding.apply {
            val context = root.context
            list.addOnItemTouchListener(ContentCardAllEpisodesOnItemTouchListener(context))
            // A tap on the coordinator outside the sheet hides it, and the sheet callback turns
            // that into a back event.
            coordinator.setOnClickListener { mSheetBehavior.setState(STATE_HIDDEN) }
            closeButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
            // Clears the list and detaches the adapter before asking for the new season, so old
            // episodes are not shown; the next page state reattaches it.
            tabs.setOnTabClickListener {
                mAdapter.setItems(null)
                ViewUtils.applyAdapter(mLayoutBinding.list, null)
                fireEvent(SeasonTabClickEvent(it))
                mLayoutBinding.list.notifyShowedAgain()
            }

            // Zero peek height, hideable and skipCollapsed let a drag down go straight to hidden,
            // and the top stays at the dp_80 offset when expanded.
            mSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                peekHeight = 0
                isHideable = true
                skipCollapsed = true
                expandedOffset = context.resources.getDimensionPixelOffset(R.dimen.dp_80)
                state = STATE_COLLAPSED
            }
        }
    }

    override fun onViewDestroy(layoutBinding: ContentCardAllEpisodesScreenLayoutBinding) {}

    override fun blurBackgroundOverlayColorRes(): Int = R.color.dark_40

    private val mItemsVisibleListener = OnVisibleItemsListener { _, _, _ -> }
}
