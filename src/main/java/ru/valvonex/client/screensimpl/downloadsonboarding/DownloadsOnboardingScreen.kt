/*
 * Shows the downloads onboarding as a swipeable pager of pages, with a link, an action button and
 * info text that change with the selected page. Each non-loading DownloadsOnboardingState tears
 * down the pager, builds a fresh adapter and page list, restores the selected index, and then
 * re-attaches the slider and the page-change listener. mSelectedPage and mState are shared between
 * that rebuild and the listener, which applies the page's state and fires PageSelectedEvent on
 * each swipe. onViewInflated wires the click events, and onStop and onViewDestroy stop the pager,
 * drop the listener and release the background bitmap.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding

import android.animation.LayoutTransition
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.downloadsonboarding.event.ActionButtonClickEvent
import ru.valvonex.client.screensimpl.downloadsonboarding.event.LinkClickEvent
import ru.valvonex.client.screensimpl.downloadsonboarding.event.PageSelectedEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.DownloadsOnboardingPageState
import ru.valvonex.models.screen.state.DownloadsOnboardingState
import ru.valvonex.screendownloadsonboarding.R
import ru.valvonex.screendownloadsonboarding.databinding.DownloadsOnboardingScreenBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class DownloadsOnboardingScreen : BaseScreen<DownloadsOnboardingScreenBinding?>() {
    /**
     * Replaced on each inflation and on each non-loading state, so it refers to the adapter last
     * set on the pager.
     */
    var mPagerAdapter: UiKitPagerAdapter<DownloadsOnboardingPage>? = null
    /**
     * Written by the listener on each swipe and read by the rebuild to choose the page to show.
     */
    var mSelectedPage = 0
    var mState: DownloadsOnboardingState? = null

    val mOnPageChangedListener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        public override fun onPageSelected(position: Int) {
            mSelectedPage = position
            fireEvent(PageSelectedEvent(position))

            // getOrNull yields null before any state arrives or for a position past the list, and
            // then the views are left as they were.
            val state: DownloadsOnboardingPageState? = mState?.pageStates?.getOrNull(position)
            if (state != null) {
                applyPageState(state)
            }
        }
    }

    /**
     * The link follows isCloseButtonVisible, while the button and the info text are shown only for
     * non-blank text. Their text is still set when they are hidden.
     */
    private fun applyPageState(state: DownloadsOnboardingPageState) {
        ViewUtils.setViewVisible(mLayoutBinding!!.link, state.isCloseButtonVisible)
        val actionButton: UiKitButton? = mLayoutBinding!!.actionButton
        ViewUtils.setViewVisible(actionButton, !state.buttonTitle.isNullOrBlank())
        actionButton!!.setTitle(state.buttonTitle)
        val infoTitle: TextView? = mLayoutBinding!!.additionalInfo
        ViewUtils.setViewVisible(infoTitle, !state.infoTitle.isNullOrBlank())
        infoTitle!!.text = state.infoTitle
    }

    override fun provideLayoutId(): Int {
        return R.layout.downloads_onboarding_screen
    }

    override fun providePresenterClass(): Class<*> {
        return DownloadsOnboardingScreenPresenter::class.java
    }

    /**
     * The binding receives every state, including loading ones, but the pager is rebuilt only once
     * loading is over.
     */
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf<Observable<*>>(session.ofType(DownloadsOnboardingState::class.java).doOnNext { state: DownloadsOnboardingState ->
            mLayoutBinding!!.setState(state)
            mState = state

            if (!state.isLoading) {
                // The listener is removed first so that swapping the adapter and setting the
                // current item during the rebuild do not trigger it, and it is added back at the
                // end.
                mLayoutBinding!!.pager.removeOnPageChangeListener(mOnPageChangedListener)
                mLayoutBinding!!.pager.detach()

                mPagerAdapter = UiKitPagerAdapter()
                mLayoutBinding!!.pager.setAdapter(mPagerAdapter)

                val pagerList: MutableList<DownloadsOnboardingPage> = ArrayList()
                // One page is built per page state, in list order, and pageStates must be non-null
                // here.
                for (pageState: DownloadsOnboardingPageState in state.pageStates!!) {
                    pagerList.add(DownloadsOnboardingPage(mLayoutBinding!!.root.context, pageState.imageNarrowUrl, pageState.title, pageState.subtitle))
                }
                if (mPagerAdapter != null) {
                    mPagerAdapter!!.setPages(pagerList)
                }
                if (mPagerAdapter != null) {
                    mPagerAdapter!!.start()
                }

                // mSelectedPage survives state updates, so the same page stays selected after a
                // rebuild. If that index is missing from the new page list, the first page is
                // selected instead.
                if (mSelectedPage >= state.pageStates!!.size) mSelectedPage = 0
                val stateToApply: DownloadsOnboardingPageState? = state.pageStates?.getOrNull(mSelectedPage)
                if (stateToApply != null) {
                    applyPageState(stateToApply)

                    // PageSelectedEvent is fired by hand because the listener is detached while
                    // the current item is set. For example, with mSelectedPage 3 and a new list of
                    // two pages, page 0 is applied and the event is fired with 0.
                    mLayoutBinding!!.pager.setCurrentItem(mSelectedPage)
                    fireEvent(PageSelectedEvent(mSelectedPage))
                }

                ViewUtils.setViewVisible(mLayoutBinding!!.pager, true)
                // The slider is bound again on each rebuild, after the new adapter has received
                // its pages.
                mLayoutBinding!!.slider.setViewPager(mLayoutBinding!!.pager)
                mLayoutBinding!!.pager.addOnPageChangeListener(mOnPageChangedListener)

                // Requests a redraw on the UI thread 500 ms after the rebuild.
                ThreadUtils.postOnUiThreadDelayed(500L) { invalidate() }
            }
        })
    }

    override fun onStart() {
        // do nothing
    }

    /**
     * Removing the listener here stops swipes from updating mSelectedPage or firing events while
     * the screen is stopped. The next non-loading state adds it back.
     */
    override fun onStop(animated: Boolean) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding!!.background)
        mLayoutBinding!!.slider.layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
        mLayoutBinding!!.pager.stop()
        mLayoutBinding!!.pager.removeOnPageChangeListener(mOnPageChangedListener)
    }

    /**
     * Cleans up the binding passed in, not mLayoutBinding, and also detaches the pager, which
     * onStop does not do.
     */
    override fun onViewDestroy(viewDataBinding: DownloadsOnboardingScreenBinding?) {
        val destroyedBinding: DownloadsOnboardingScreenBinding = viewDataBinding as DownloadsOnboardingScreenBinding
        ApplyImageToViewCallback.clearBitmapAndRecycle(destroyedBinding.background)
        destroyedBinding.pager.stop()
        destroyedBinding.pager.detach()
        destroyedBinding.pager.removeOnPageChangeListener(mOnPageChangedListener)
    }

    /**
     * The new binding starts with an empty adapter, and its pages appear only with the next
     * non-loading state.
     */
    override fun onViewInflated(inflatedBinding: DownloadsOnboardingScreenBinding?, oldBinding: DownloadsOnboardingScreenBinding?) {
        val typedInflatedBinding: DownloadsOnboardingScreenBinding = inflatedBinding as DownloadsOnboardingScreenBinding
        val oldTypedBinding: DownloadsOnboardingScreenBinding? = oldBinding as DownloadsOnboardingScreenBinding?
        mPagerAdapter = UiKitPagerAdapter()
        typedInflatedBinding.pager.setAdapter(mPagerAdapter)
        typedInflatedBinding.slider.layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
        typedInflatedBinding.link.setOnClickListener { v: View? -> fireEvent(LinkClickEvent()) }
        typedInflatedBinding.actionButton.setOnClickListener { v: View? -> fireEvent(ActionButtonClickEvent()) }
    }
}
