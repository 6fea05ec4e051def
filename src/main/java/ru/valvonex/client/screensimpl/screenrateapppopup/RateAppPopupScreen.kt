/*
 * A popup screen that asks the user to rate the app, showing its pages in a pager the user cannot
 * swipe. The rating page is created once and kept in mPages across view re-inflation. Clicks on
 * the pages become events for the presenter. When the presenter emits a low or medium rating
 * state, changePage swaps the rating page for a matching follow-up page, and it does this only
 * once.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup

import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.screenrateapppopup.events.ReportClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.events.RateValueClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.events.SuggestImprovementClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.pages.LowRatePage
import ru.valvonex.client.screensimpl.screenrateapppopup.pages.MediumRatePage
import ru.valvonex.client.screensimpl.screenrateapppopup.pages.RateAppPage
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.LowRateState
import ru.valvonex.models.screen.state.MediumRateState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenrateapppopup.R
import ru.valvonex.screenrateapppopup.databinding.RateAppPopupScreenLayoutBinding
import ru.valvonex.uikit.tabs.BaseTabPage
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.uikit.tabs.UiKitSwipelessViewPager

class RateAppPopupScreen : BaseScreen<RateAppPopupScreenLayoutBinding>() {

    private var mViewPager: UiKitSwipelessViewPager? = null
    /**
     * Outlives the view binding, so the same page instances are reused when the layout is inflated
     * again.
     */
    private val mPages = ArrayList<BaseTabPage<*>>()
    private val mUiKitPagerAdapter = UiKitPagerAdapter<BaseTabPage<*>>()

    override fun provideLayoutId() = R.layout.rate_app_popup_screen_layout

    override fun providePresenterClass() = RateAppPopupScreenPresenter::class.java

    /**
     * Starts and stops the pager along with the screen; these calls do nothing while no binding is
     * present.
     */
    override fun onStart() {
        mLayoutBinding?.rateappVp?.start()
    }

    override fun onStop(changingConfiguration: Boolean) {
        mLayoutBinding?.rateappVp?.stop()
    }

    override fun onViewInflated(layoutBinding: RateAppPopupScreenLayoutBinding, prevLayoutBinding: RateAppPopupScreenLayoutBinding?) {
        val rootView = layoutBinding.root

        // Closing uses the same back event that the follow-up pages fire from their own close
        // buttons.
        layoutBinding.closeButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }

        // The pages are built only on the first inflation. Later inflations keep the existing
        // pages and ask the adapter to prepare them again.
        if (mPages.isEmpty()) {
            val rateAppPage =
                RateAppPage(context = rootView.context) { rateValue ->
                    fireEvent(RateValueClickEvent(rate = rateValue))
                }
            mPages += rateAppPage
            mUiKitPagerAdapter.setPages(mPages)
        } else {
            mUiKitPagerAdapter.preparePages()
        }

        // The adapter is attached only after its pages have been set.
        mViewPager = layoutBinding.rateappVp
        mViewPager?.setAdapter(mUiKitPagerAdapter)
    }

    /**
     * Only the pager is detached here. mPages is left intact for the next inflation.
     */
    override fun onViewDestroy(mLayoutBinding: RateAppPopupScreenLayoutBinding) {
        mLayoutBinding.rateappVp.detach()
    }

    /**
     * Both rating states go to the same changePage handler.
     */
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> = arrayOf(
        session.ofType(LowRateState::class.java).doOnNext(::changePage),
        session.ofType(MediumRateState::class.java).doOnNext(::changePage)
    )

    internal fun changePage(state: ScreenState) {
        // Without a bound view there is no context to build a page, so the state is dropped.
        val context = mLayoutBinding?.root?.context ?: return
        // The switch happens once: after it, the list holds only the follow-up page, so any later
        // state fails this check.
        if (mPages.count() != 1 || mPages[0] !is RateAppPage) return

        val nextPage: BaseTabPage<*>? =
            when (state) {
                is LowRateState -> LowRatePage(
                    context,
                    mReportClickListener = { fireEvent(ReportClickEvent()) },
                    mSuggestClickListener = { fireEvent(SuggestImprovementClickEvent()) },
                    mCloseClickListener = { fireEvent(ToolBarBackClickEvent()) }
                )
                is MediumRateState -> MediumRatePage(
                    context,
                    mSuggestClickListener = { fireEvent(SuggestImprovementClickEvent()) },
                    mCloseClickListener = { fireEvent(ToolBarBackClickEvent()) }
                )
                else -> null
            }
        if (nextPage != null) {
            // Switch to the added page first, then drop the rating page so only the new one remains
            mPages += nextPage
            mUiKitPagerAdapter.setPages(mPages)
            // With the rating page still present, the count is 2, so index 1, the new page, is
            // selected.
            mViewPager?.currentItem = mPages.count() - 1
            nextPage.onStart()
            mPages.removeAt(0)
            mUiKitPagerAdapter.setPages(mPages)
        }
    }
}
