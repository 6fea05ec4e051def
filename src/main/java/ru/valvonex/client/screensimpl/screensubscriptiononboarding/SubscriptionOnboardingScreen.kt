/*
 * Runs a three-page onboarding flow in a pager. It turns clicks, long clicks, visible list ranges
 * and animation ends into fired events, and it draws the state objects that arrive through the
 * observable session. onViewInflated builds the pages once and reuses them when the view is
 * inflated again. onStart and onStop attach and detach the pager and its page-change listener, and
 * subscribeToScreenStates maps each state type to a view update. The pages live in mPages in a
 * fixed order, and each page-specific handler finds its page by type, so such a state arriving
 * with no matching page changes nothing.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import ru.valvonex.client.R
import ru.valvonex.uikit.recycler.OnLoadNewDataListener
import ru.valvonex.uikit.recycler.OnVisibleItemsListener

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.viewpager.widget.ViewPager

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.event.ConfigChangedEvent
import ru.valvonex.client.screens.event.CountVisibleItemForPreloadEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.AnimationEndEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.ShowAllRecommendsEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingContinueClickEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.pages.MetaGenresPage
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.pages.RecommendsPage
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.pages.SuggestionsPage
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.BackgroundState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.MetaGenresPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.ProcessingState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsFooterSubtitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsHeaderState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsSubtitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonTitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingCounterState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SuggestionsPageState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingScreenLayoutBinding
import ru.valvonex.tools.SimpleAnimationListener
import ru.valvonex.uikit.tabs.BaseTabPage
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.uikit.tabs.UiKitSwipelessViewPager
import ru.valvonex.utils.ViewUtils

class SubscriptionOnboardingScreen : BaseScreen<SubscriptionOnboardingScreenLayoutBinding>() {
    /**
     * Set in onViewInflated. onStart, onStop and the SubscriptionOnboardingPageState handler all
     * read it, so they depend on inflation having run first.
     */
    lateinit var mViewPager: UiKitSwipelessViewPager

    /**
     * Holds the pages in pager order: meta genres, then suggestions, then recommends. It is filled
     * only on the first inflation and kept across later ones, so the same page objects are handed
     * to the adapter again after re-inflation.
     */
    val mPages: MutableList<BaseTabPage<*>> = ArrayList()
    /**
     * Created once with the screen; each inflation attaches the new pager to this same adapter.
     */
    val mUiKitPagerAdapter = UiKitPagerAdapter<BaseTabPage<*>>()
    /**
     * Given to RecommendsPage. Only long clicks are forwarded, as CollectionItemLongClickEvent
     * with the item position and its view properties; context clicks are ignored.
     */
    val mLongClickListener: RecyclerLongClickListener.LongClickListener =
        object : RecyclerLongClickListener.LongClickListener {
            override fun onContextClick(position: Int, properties: ViewProperties) {
            }

            override fun onLongClick(position: Int, properties: ViewProperties) {
                fireEvent(CollectionItemLongClickEvent(position, properties))
            }
        }

    /**
     * Handed to RecommendsPage; each end of an animation it is attached to becomes an
     * AnimationEndEvent.
     */
    val mAnimationListener: SimpleAnimationListener = object : SimpleAnimationListener() {
        override fun onAnimationEnd(animation: Animation) {
            fireEvent(AnimationEndEvent())
        }
    }
    /**
     * Shared by the suggestions and recommends pages, so the resulting events carry only first and
     * last positions and say nothing about which page sent them.
     */
    val mOnVisibleItemsListener =
        OnVisibleItemsListener { first: Int, last: Int, _: Boolean ->
            // The presenter collects ItemsVisibleScreenEvent; whether the user scrolled is not
            // part of it.
            fireEvent(
                ItemsVisibleScreenEvent(
                    first,
                    last
                )
            )
        }
    /**
     * Given only to SuggestionsPage; the count it reports is forwarded unchanged.
     */
    val mOnLoadNewDataListener =
        OnLoadNewDataListener { count: Int ->
            fireEvent(
                CountVisibleItemForPreloadEvent(
                    count
                )
            )
        }
    /**
     * Registered in onStart and removed in onStop, so page selection is handled only while the
     * screen is started.
     */
    val mOnPageSelectedListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Only the suggestions page reacts to being selected, by resetting its list to the
                // top. With no SuggestionsPage in mPages nothing happens.
                if (position == SubscriptionOnboardingPage.SUGGESTIONS.number) {
                    val pageOpt = mPages.filterIsInstance<SuggestionsPage>().firstOrNull()
                    // post delays scrollToTop until the list's queued message runs, after this
                    // callback returns, rather than scrolling in the middle of the pager's page
                    // change.
                    pageOpt?.let { page ->
                        page.mLayoutBinding.list.post { page.scrollToTop() }
                    }
                }
            }
        }

    private val layoutId: Int
        get() = R.layout.subscription_onboarding_screen_layout

    /**
     * The continue button listener is set on every start rather than at inflation. It fires the
     * same event as the recommends page's own continue callback.
     */
    override fun onStart() {
        mViewPager.start()
        mLayoutBinding.footer.continueButton.setOnClickListener { fireEvent(SubscriptionOnboardingContinueClickEvent()) }
        mViewPager.addOnPageChangeListener(mOnPageSelectedListener)
    }

    /**
     * Mirrors onStart by stopping the pager and detaching the page listener; the continue button
     * listener stays set and finishing is not read.
     */
    override fun onStop(finishing: Boolean) {
        mViewPager.stop()
        mViewPager.removeOnPageChangeListener(mOnPageSelectedListener)
    }

    /**
     * Runs on every inflation. oldLayoutBinding is null only the first time; later calls reuse the
     * pages already in mPages instead of creating new ones.
     */
    override fun onViewInflated(
        layoutBinding: SubscriptionOnboardingScreenLayoutBinding,
        oldLayoutBinding: SubscriptionOnboardingScreenLayoutBinding?
    ) {
        layoutBinding.closeButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }

        mViewPager = layoutBinding.viewPager
        mViewPager.setAdapter(mUiKitPagerAdapter)

        if (oldLayoutBinding != null) {
            // On re-inflation the adapter prepares its pages before setPages below, and
            // ConfigChangedEvent is fired so the event side learns the view was rebuilt.
            mUiKitPagerAdapter.preparePages()
            fireEvent(ConfigChangedEvent())
        } else {
            // Every page gets autoSubscriptionProvider; only the two list pages receive the
            // visible-items listener, and only suggestions gets the preload listener.
            val page = MetaGenresPage(
                mLayoutBinding.root.context,
                autoSubscriptionProvider
            )

            val suggestionsPage = SuggestionsPage(
                mLayoutBinding.root.context,
                autoSubscriptionProvider,
                mOnVisibleItemsListener,
                mOnLoadNewDataListener
            )

            // The two lambdas fire SubscriptionOnboardingContinueClickEvent and
            // ShowAllRecommendsEvent, so this page can trigger the same continue action as the
            // footer button.
            val recommendsPage = RecommendsPage(
                mLayoutBinding.root.context,
                autoSubscriptionProvider,
                mLongClickListener,
                { fireEvent(SubscriptionOnboardingContinueClickEvent()) },
                { fireEvent(ShowAllRecommendsEvent()) },
                mAnimationListener,
                mOnVisibleItemsListener
            )

            // This order fixes the pager positions. onPageSelected compares and the page-state
            // handler passes SubscriptionOnboardingPage numbers as pager indexes, so the list
            // order and those numbers must agree.
            mPages.addAll(
                listOf(
                    page, suggestionsPage, recommendsPage
                )
            )
        }

        // Reached on both branches, handing the adapter either the new list or the retained one.
        mUiKitPagerAdapter.setPages(mPages)
    }

    override fun onViewDestroy(layoutBinding: SubscriptionOnboardingScreenLayoutBinding) {
    }

    /**
     * Returns one stream per state type, and each doOnNext applies its state to the views as it
     * arrives. Page handlers look their page up by type on every state, so if no page of that type
     * exists the state is dropped.
     */
    override fun subscribeToScreenStates(multiObservableSession: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> =
        arrayOf(
            multiObservableSession.ofType(SubscriptionOnboardingPageState::class.java)
                .doOnNext { state: SubscriptionOnboardingPageState ->
                    if (state.isForced) {
                        // isForced chooses setCurrentItemForce, otherwise the pager's plain
                        // setCurrentItem is used; either way the page number serves as the pager
                        // index.
                        mViewPager.setCurrentItemForce(state.page.number)
                    } else {
                        mViewPager.setCurrentItem(state.page.number)
                    }
                },

            multiObservableSession.ofType(MetaGenresPageState::class.java)
                .doOnNext { state: MetaGenresPageState ->

                    mPages.filterIsInstance<MetaGenresPage>().firstOrNull()?.let { page ->
                        if (state.isLoading) {
                            // While loading, the list shows the page's loading adapter in place of
                            // its real adapter.
                            ViewUtils.applyAdapter(page.mLayoutBinding.list, page.mLoadingAdapter)
                        } else {
                            val states = state.metaGenresStates

                            // Items are set before the adapter is attached, and the saved scroll
                            // position is then restored against the filled list.
                            page.mAdapter.setItems(states)
                            ViewUtils.applyAdapter(page.mLayoutBinding.list, page.mAdapter)
                            ViewUtils.restoreScrollPosition(page.mLayoutBinding.list, page.mSavedInstance)
                        }
                    }
                },

            multiObservableSession.ofType(SubscriptionOnboardingButtonState::class.java)
                .doOnNext { state: SubscriptionOnboardingButtonState ->
                    mLayoutBinding.setButtonState(state)
                },

            multiObservableSession.ofType(
                SubscriptionOnboardingButtonTitleState::class.java
            )
                .doOnNext { state: SubscriptionOnboardingButtonTitleState ->
                    mLayoutBinding.setButtonTitleState(state)
                },

            multiObservableSession.ofType(
                SubscriptionOnboardingCounterState::class.java
            )
                .doOnNext { state: SubscriptionOnboardingCounterState ->
                    mLayoutBinding.setCounterState(state)
                },

            multiObservableSession.ofType(
                SubscriptionOnboardingTitleState::class.java
            )
                .doOnNext { state: SubscriptionOnboardingTitleState ->
                    mLayoutBinding.setTitleState(state)
                },

            multiObservableSession.ofType(SuggestionsPageState::class.java)
                .doOnNext { state: SuggestionsPageState ->

                    mPages.filterIsInstance<SuggestionsPage>().firstOrNull()?.let { page ->
                        if (state.isLoading) {
                            ViewUtils.applyAdapter(page.mLayoutBinding.list, page.mLoadingAdapter)
                        } else {
                            // Here the real adapter is attached first and filled afterwards; the
                            // saved scroll position is restored last, as for the meta genres page.
                            ViewUtils.applyAdapter(page.mLayoutBinding.list, page.mAdapter)
                            page.mAdapter.setItems(state.suggestionsStates)
                            ViewUtils.restoreScrollPosition(page.mLayoutBinding.list, page.mSavedInstance)
                        }
                    }
                },

            multiObservableSession.ofType(
                RecommendsSubtitleState::class.java
            )
                .doOnNext { state: RecommendsSubtitleState ->
                    mPages.filterIsInstance<RecommendsPage>().firstOrNull()?.let { page ->
                        val spannableSubtitle = RecommendsPage.buildSubtitle(
                            state.firstPart,
                            state.secondPart
                        )
                        // firstPart and secondPart are joined into one styled text by
                        // RecommendsPage.buildSubtitle before reaching the header subtitle view.
                        page.mLayoutBinding.subtitle.setText(spannableSubtitle)
                    }
                },

            multiObservableSession.ofType(RecommendsPageState::class.java)
                .doOnNext { state: RecommendsPageState ->
                    mPages.filterIsInstance<RecommendsPage>().firstOrNull()?.let { page ->

                        if (state.isLoading) {
                            // Loading setup: the list gets a layout animation watched by
                            // page.mAnimationListener, the scroll view gets one top margin, and
                            // scrolling, nested scrolling and clicks are turned off.
                            val context = page.mLayoutBinding.root.context

                            page.mLayoutBinding.list.setLayoutAnimation(
                                AnimationUtils.loadLayoutAnimation(
                                    context,
                                    R.anim.anim_7f01001f
                                )
                            )

                            page.mLayoutBinding.list.setLayoutAnimationListener(
                                page.mAnimationListener
                            )

                            // The margin is written into the scroll view's existing layout params
                            // object; loading and loaded use two different dimension resources.
                            val params =
                                page.mLayoutBinding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin =
                                page.mLayoutBinding.root.resources.getDimensionPixelSize(2131167674)

                            page.mLayoutBinding.scrollView.setIsScrollEnabled(false)
                            page.mLayoutBinding.list.setNestedScrollingEnabled(false)
                            page.mLayoutBinding.list.setClickable(false)
                        } else {
                            // Loaded setup undoes the loading one: loader hidden, animation and
                            // its listener cleared, the other top margin applied, and scrolling
                            // turned back on.
                            ViewUtils.setViewVisible(page.mLayoutBinding.loader.root, false)
                            page.mLayoutBinding.list.setLayoutAnimation(null)
                            page.mLayoutBinding.list.setLayoutAnimationListener(null)

                            val params =
                                page.mLayoutBinding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin =
                                page.mLayoutBinding.root.resources.getDimensionPixelSize(2131167675)

                            page.mLayoutBinding.list.setNestedScrollingEnabled(true)
                            page.mLayoutBinding.scrollView.setIsScrollEnabled(true)

                            // The long-click touch listener is added only in this loaded branch,
                            // so long clicks on items are picked up through it only once loading
                            // has ended.
                            page.mLayoutBinding.list.addOnItemTouchListener(page.mRecyclerLongClickListener)
                        }

                        // Both states fill and attach the adapter, so items set while loading
                        // appear under the layout animation. The scroll position is restored on
                        // scrollView, not on the list.
                        page.mAdapter.setItems(state.items)
                        ViewUtils.applyAdapter(page.mLayoutBinding.list, page.mAdapter)
                        ViewUtils.restoreScrollPosition(page.mLayoutBinding.scrollView, page.mSavedInstance)
                    }
                },

            multiObservableSession.ofType(
                RecommendsFooterSubtitleState::class.java
            )
                .doOnNext { state: RecommendsFooterSubtitleState ->
                    mPages.filterIsInstance<RecommendsPage>().firstOrNull()?.let { page ->
                        val spannableSubtitle = RecommendsPage.buildSubtitle(
                            state.firstPart,
                            state.secondPart
                        )
                        // Built like the header subtitle but written to footerSubtitle. The
                        // Background, Processing and RecommendsHeader handlers below pass their
                        // state straight to a binding, and the last two are dropped when no
                        // RecommendsPage exists.
                        page.mLayoutBinding.footerSubtitle.setText(spannableSubtitle)
                    }
                },

            multiObservableSession.ofType(BackgroundState::class.java)
                .doOnNext { state: BackgroundState ->
                    mLayoutBinding.setBackgroundState(state)
                },

            multiObservableSession.ofType(ProcessingState::class.java)
                .doOnNext { state: ProcessingState ->
                    mPages.filterIsInstance<RecommendsPage>().firstOrNull()?.let { page ->
                        page.mLayoutBinding.setProcessingState(state)
                    }
                },


            multiObservableSession.ofType(RecommendsHeaderState::class.java)
                .doOnNext { state: RecommendsHeaderState ->
                    mPages.filterIsInstance<RecommendsPage>().firstOrNull()?.let { page ->
                        page.mLayoutBinding.setHeaderState(state)
                    }
                }
        )

    /**
     * Returns the presenter class that BaseScreen is given for this screen.
     */
    override fun providePresenterClass() = SubscriptionOnboardingScreenPresenter::class.java

    /**
     * Takes the layout resource from the private layoutId getter.
     */
    override fun provideLayoutId() = layoutId
}
