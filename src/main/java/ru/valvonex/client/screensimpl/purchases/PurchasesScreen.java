/*
 * Drives the purchases screen. It shows a loading or stub list in a separate recycler until state
 * arrives, and otherwise shows a pager with one page per purchases tab. It keeps a scroll-driven
 * app-bar blur and item touch helpers attached to whichever tab's main and hidden lists are
 * current. Page selection flows through onNewTabPosition, which fires a TabChangedEvent and moves
 * the blur and swipe helpers to the new tab's recyclers. onStop tears down the pager, blur and
 * swipe and saves the current list's scroll position, and onStart re-attaches them. Login button
 * visibility changes reported by the coordinator layout are forwarded as LoginButtonVisibleEvent.
 */
package ru.valvonex.client.screensimpl.purchases;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda1;
import ru.valvonex.client.model.VideoLayer$$ExternalSyntheticLambda1;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreen$$ExternalSyntheticLambda2;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.ItemTouchHelperExtension;
import ru.valvonex.client.screens.UserlistItemTouchHelperCallback;
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.faq.FaqScreen$$ExternalSyntheticLambda1;
import ru.valvonex.client.screensimpl.main.MainScreen$$ExternalSyntheticLambda1;
import ru.valvonex.client.screensimpl.purchases.event.TabChangedEvent;
import ru.valvonex.client.screensimpl.purchases.tabs.PurchasesTabPage;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.PaymentStatementState;
import ru.valvonex.models.screen.state.PurchasesScreenState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenpurchases.databinding.PurchasesScreenLayoutBinding;
import ru.valvonex.tools.Blurer;
import ru.valvonex.tools.view.ViewsVisibility;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitAuthBubble$$ExternalSyntheticLambda1;
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;
import ru.valvonex.utils.ViewUtils;

public class PurchasesScreen extends BaseScreen<PurchasesScreenLayoutBinding> {

    /**
     * Supplies pages to the pager; initViewPager sets it on the pager each time it runs, so the
     * same adapter instance is reused across re-inflation.
     */
    public final UiKitPagerAdapter<PurchasesTabPage> mPagerAdapter = new UiKitPagerAdapter<>();

    /**
     * Registered by initViewPager and removed in onStop; each page selection is routed to
     * onNewTabPosition.
     */
    public final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            onNewTabPosition(position);
        }
    };

    /**
     * Five animated placeholder items, shown while no PurchasesScreenState has been applied
     * (applyRecyclerState with null).
     */
    public final UiKitLoadingAdapter mLoadingAdapter = new UiKitLoadingAdapter(5, RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM);
    /**
     * Static placeholders for the showStub case. The list starts at 20 items and
     * mOnGlobalLayoutListener cuts it down to what fits, and onViewInflated resets it to 20 for
     * each new layout.
     */
    public final UiKitLoadingAdapter mStubAdapter = new UiKitLoadingAdapter(20, RecyclerViewTypeImpl.STUB_BROAD_POSTER_NO_ANIM);
    /**
     * Receives the current main list's scroll position in onStop.
     */
    public final Bundle mSavedInstance = new Bundle();

    /**
     * One page per tab, indexed by pager position in onNewTabPosition; onStop tolerates it being
     * null.
     */
    public List<PurchasesTabPage> mPurchasesTabPages;

    /**
     * The main and hidden lists of the selected tab, set in onNewTabPosition. The blurer and both
     * touch helpers act on these, and they stay null until a tab has been selected.
     */
    public UiKitRecyclerView mCurrentPurchasesRecycler;
    public UiKitRecyclerView mCurrentHiddenPurchasesRecycler;
    public int mCurrentTabPosition;

    /**
     * A single blurer shared by both current lists, blurring the app bar as they scroll.
     */
    public final Blurer mBlurer = new Blurer().backgroundColorRes(R.color.varna).foregroundColorRes(R.color.varna_opacity_85).fallBackColorRes(R.color.varna);

    /**
     * One callback instance shared by both touch helpers.
     */
    public final UserlistItemTouchHelperCallback mCallback = new UserlistItemTouchHelperCallback(
            VideoLayer$$ExternalSyntheticLambda1.INSTANCE$ru$ivi$client$screensimpl$purchases$PurchasesScreen$$InternalSyntheticLambda$0$459e93e5a6981e2c801b95d7beb9efe49d49118ac38c5c2f13127f40d8d78f0e$0);
    /**
     * A non-null helper means swipe is enabled for that list. disableSwipe nulls them, and
     * onNewTabPosition reads that nullness to decide what to re-enable.
     */
    public ItemTouchHelperExtension mPurchasesItemTouchHelper;
    public ItemTouchHelperExtension mHiddenPurchasesItemTouchHelper;
    /**
     * Pager index captured in onStop; it stays -1 until the screen has stopped once.
     */
    public int mPageBeforeStop = -1;

    /**
     * Only the exact login button instance of this screen's binding counts, and nothing fires
     * while no binding exists.
     */
    public final ViewsVisibility.OnViewVisibleListener mOnViewVisibleListener = view -> {
        PurchasesScreenLayoutBinding binding = getLayoutBinding();
        if (binding != null && view == binding.loginButton) {
            fireEvent(new LoginButtonVisibleEvent(true));
        }
    };
    /**
     * Mirror of the visible listener, firing the event with false.
     */
    public final ViewsVisibility.OnViewInvisibleListener mOnViewInvisibleListener = view -> {
        PurchasesScreenLayoutBinding binding = getLayoutBinding();
        if (binding != null && view == binding.loginButton) {
            fireEvent(new LoginButtonVisibleEvent(false));
        }
    };

    @Override
    public int provideLayoutId() {
        return ru.valvonex.screenpurchases.R.layout.purchases_screen_layout;
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return PurchasesScreenPresenter.class;
    }

    /**
     * Payment statement states are only logged. Purchases screen states are passed through two
     * handlers bound to this screen, in the order listed.
     */
    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession states) {
        return new Observable[]{
                states.ofType(PaymentStatementState.class)
                        .doOnNext(RxUtils.log()),
                states.ofType(PurchasesScreenState.class)
                        .doOnNext(new FaqScreen$$ExternalSyntheticLambda1(this))
                        .doOnNext(new MainScreen$$ExternalSyntheticLambda1(this))
        };
    }

    /**
     * Order matters here. The stub count is reset before any stub adapter is applied, the loading
     * state shows until a real state arrives, and the visibility listeners are set before the
     * login button is registered for tracking.
     */
    @Override
    public void onViewInflated(@NonNull PurchasesScreenLayoutBinding binding,
                               @Nullable PurchasesScreenLayoutBinding previousBinding) {
        // The layout listener may have trimmed the count on an earlier layout, so each inflation
        // starts again from 20.
        mStubAdapter.setItemsCount(20);

        binding.toolbar.setOnLeftBtnClickListener(new BillingManager$$ExternalSyntheticLambda1(this));
        binding.loginButton.setOnClickListener(new UiKitAuthBubble$$ExternalSyntheticLambda1(this));

        applyRecyclerState(null);

        // On re-inflation the blurer is restarted so it binds to the new binding's app bar.
        if (previousBinding != null) {
            stopBlurer();
            startBlurer();
        }

        binding.coordinatorLayout.setOnViewVisibleListener(mOnViewVisibleListener);
        binding.coordinatorLayout.setOnViewInvisibleListener(mOnViewInvisibleListener);
        // post defers the lambda until the root view's message queue runs it, after this inflation
        // callback returns.
        binding.getRoot().post(new BaseScreen$$ExternalSyntheticLambda2(binding));

        binding.coordinatorLayout.listenViews(binding.loginButton);

        // Paired with the removal in onViewDestroy.
        binding.stubRecycler.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        initViewPager();
    }

    /**
     * Re-establishes what onStop took down: the blurer, the pager adapter and page listener, and
     * fresh swipe helpers, since disableSwipe left both fields null.
     */
    @Override
    public void onStart() {
        startBlurer();
        getLayoutBinding().coordinatorLayout.clearViewsVisibilityHistory();
        initViewPager();
        enablePurchasesSwipe();
        enableHiddenPurchasesSwipe();
    }

    @Override
    public void onStop(boolean isValuesHasBeenNulled) {
        // Read before the pager is detached below.
        mPageBeforeStop = getLayoutBinding().pager.getCurrentItem();
        PurchasesScreenLayoutBinding binding = getLayoutBinding();
        binding.pager.detach();
        binding.pager.removeOnPageChangeListener(mOnPageChangeListener);
        binding.pager.stop();
        // The hidden list of every page releases its view holders, not just the hidden list of the
        // current page.
        if (mPurchasesTabPages != null) {
            for (final PurchasesTabPage tabPage : mPurchasesTabPages) {
                ViewUtils.fireRecycleViewHolders(tabPage.getHiddenPurchasesRecycler());
            }
        }
        // Scroll saving needs all three references, so nothing is saved before the first tab
        // selection.
        if (mPurchasesTabPages != null && mCurrentHiddenPurchasesRecycler != null && mCurrentPurchasesRecycler != null) {
            ViewUtils.saveScrollPosition(mCurrentPurchasesRecycler, mSavedInstance);
            ViewUtils.fireRecycleViewHolders(mCurrentPurchasesRecycler);
            ViewUtils.fireRecycleViewHolders(mCurrentHiddenPurchasesRecycler);
        }
        stopBlurer();
        disableSwipe();
    }

    /**
     * Removes the global layout listener added in onViewInflated so it no longer fires for this
     * view tree.
     */
    @Override
    public void onViewDestroy(@NonNull final PurchasesScreenLayoutBinding binding) {
        getLayoutBinding().stubRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * Called from both onViewInflated and onStart, so it must be repeatable.
     */
    public final void initViewPager() {
        PurchasesScreenLayoutBinding binding = getLayoutBinding();
        binding.pager.setAdapter(mPagerAdapter);
        binding.tabLayout.setViewPager(binding.pager);
        // ViewPager keeps page listeners in a list without dropping duplicates. Removing first
        // keeps a single registration despite repeated calls.
        binding.pager.removeOnPageChangeListener(mOnPageChangeListener);
        binding.pager.addOnPageChangeListener(mOnPageChangeListener);
        binding.pager.setSwipeable(true);
        binding.pager.getAdapterProvider().start();

        // Both current lists may still be null here if no tab has been selected; the helpers are
        // created anyway and attached to whatever the fields hold.
        enablePurchasesSwipe();
        enableHiddenPurchasesSwipe();
    }

    /**
     * Expects mPurchasesTabPages to hold a page at tabPosition; otherwise get throws.
     */
    public final void onNewTabPosition(final int tabPosition) {
        fireEvent(new TabChangedEvent(tabPosition));
        // The blurer must be stopped while the fields still point at the old tab's lists, or those
        // lists would keep the scroll listener.
        stopBlurer();
        // Swipe state is read before disableSwipe nulls the helpers. Example: on tab 0 with only
        // main swipe on, selecting tab 1 detaches both helpers, points the fields at tab 1's lists
        // and re-creates only the main helper there.
        final boolean oldPurchasesEnabled = mPurchasesItemTouchHelper != null;
        final boolean oldHiddenEnabled = mHiddenPurchasesItemTouchHelper != null;
        disableSwipe();
        mCurrentPurchasesRecycler = mPurchasesTabPages.get(tabPosition).getRecyclerView();
        mCurrentHiddenPurchasesRecycler = mPurchasesTabPages.get(tabPosition).getHiddenPurchasesRecycler();
        mCurrentTabPosition = tabPosition;
        if (oldPurchasesEnabled) {
            enablePurchasesSwipe();
        }
        if (oldHiddenEnabled) {
            enableHiddenPurchasesSwipe();
        }
        startBlurer();
        final int buttonOffset = mCurrentPurchasesRecycler.getResources().getDimensionPixelSize(ru.valvonex.screenpurchases.R.dimen.purchases_payment_statement_button_offset);
    }

    /**
     * When both lists exist, the shared scroll listener goes on each and start is called twice
     * with the same app bar, with the hidden list last.
     */
    public final void startBlurer() {
        if (mCurrentPurchasesRecycler != null) {
            mCurrentPurchasesRecycler.addOnScrollListener(mBlurer.getScrollListener());
            mBlurer.start(mCurrentPurchasesRecycler, getLayoutBinding().appBar);
        }
        if (mCurrentHiddenPurchasesRecycler != null) {
            mCurrentHiddenPurchasesRecycler.addOnScrollListener(mBlurer.getScrollListener());
            mBlurer.start(mCurrentHiddenPurchasesRecycler, getLayoutBinding().appBar);
        }
    }

    /**
     * stop takes no list, so it is called once for each non-null current list.
     */
    public final void stopBlurer() {
        if (mCurrentPurchasesRecycler != null) {
            mCurrentPurchasesRecycler.removeOnScrollListener(mBlurer.getScrollListener());
            mBlurer.stop();
        }
        if (mCurrentHiddenPurchasesRecycler != null) {
            mCurrentHiddenPurchasesRecycler.removeOnScrollListener(mBlurer.getScrollListener());
            mBlurer.stop();
        }
    }

    /**
     * Open items are closed before detaching, and the fields are nulled so that nullness serves as
     * the disabled flag.
     */
    public final void disableSwipe() {
        if (mPurchasesItemTouchHelper != null) {
            mPurchasesItemTouchHelper.closeOpened();
            mPurchasesItemTouchHelper.attachToRecyclerView(null);
            mPurchasesItemTouchHelper = null;
        }
        if (mHiddenPurchasesItemTouchHelper != null) {
            mHiddenPurchasesItemTouchHelper.closeOpened();
            mHiddenPurchasesItemTouchHelper.attachToRecyclerView(null);
            mHiddenPurchasesItemTouchHelper = null;
        }
    }

    /**
     * Reuses an existing helper and only re-attaches it, so repeated calls do not create extra
     * helpers.
     */
    public final void enablePurchasesSwipe() {
        if (mPurchasesItemTouchHelper == null) {
            mPurchasesItemTouchHelper = new ItemTouchHelperExtension(mCallback);
        }
        mPurchasesItemTouchHelper.attachToRecyclerView(mCurrentPurchasesRecycler);
    }

    public final void enableHiddenPurchasesSwipe() {
        if (mHiddenPurchasesItemTouchHelper == null) {
            mHiddenPurchasesItemTouchHelper = new ItemTouchHelperExtension(mCallback);
        }
        mHiddenPurchasesItemTouchHelper.attachToRecyclerView(mCurrentHiddenPurchasesRecycler);
    }

    /**
     * A null state means still loading: the stub recycler shows the animated loading adapter and
     * the toolbar's right buttons are hidden.
     */
    public final void applyRecyclerState(final PurchasesScreenState state) {
        final UiKitRecyclerView recyclerView = getLayoutBinding().stubRecycler;
        ViewUtils.setViewVisible(recyclerView, true);
        if (state == null) {
            getLayoutBinding().toolbar.setIsRightButtonsContainerVisible(false);
            ViewUtils.applyAdapter(getLayoutBinding().stubRecycler, mLoadingAdapter);
        } else {
            getLayoutBinding().setPurchasesScreenState(state);
            getLayoutBinding().setUserlistMotivationState(state.motivationState);

            // Visibility follows isEmpty and showStub. With no tabs and no stub, only the empty
            // layout shows. With a stub, the behavior layout shows whether or not tabs exist. With
            // tabs and no stub, the behavior layout shows and the empty layout hides.
            boolean isEmpty = state.purchasesTabStates.length == 0;
            boolean showStub = state.showStub;
            getLayoutBinding().toolbar.setIsRightButtonsContainerVisible(!isEmpty);

            ViewUtils.setViewVisible(getLayoutBinding().behaviorLayout, !isEmpty || showStub);
            ViewUtils.setViewVisible(getLayoutBinding().emptyLayout, isEmpty && !showStub);

            // The stub replaces the pager: padding is cleared and the height restored to wrap
            // content before the 20-item static adapter is applied, and the layout listener then
            // trims the list.
            if (showStub) {
                ViewUtils.hideView(getLayoutBinding().pager);
                getLayoutBinding().stubRecycler.setPadding(0, 0, 0, 0);
                ViewUtils.restoreHeightToWrapContent(getLayoutBinding().stubRecycler);
                ViewUtils.applyAdapter(getLayoutBinding().stubRecycler, mStubAdapter);
            } else {
                ViewUtils.showView(getLayoutBinding().pager);
                // Without a stub, the stub recycler made visible at the top of this method is
                // hidden again.
                ViewUtils.setViewVisible(getLayoutBinding().stubRecycler, false);
            }
        }
    }

    /**
     * Runs after each global layout of the stub recycler's view tree until onViewDestroy removes
     * it.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            // Layout callbacks may arrive when no binding is available, so nothing is touched
            // then.
            if (getLayoutBinding() != null) {
                RecyclerView recyclerView = getLayoutBinding().stubRecycler;
                // Урезаем заглушку до последнего полностью видимого элемента
                if (recyclerView.getAdapter() == mStubAdapter && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    // Assumes a LinearLayoutManager. Example: if index 7 is the last fully visible
                    // item, lastPosition is 8, which is below 20, so the count becomes 7; if index
                    // 6 is then last fully visible, lastPosition 7 is not below 7 and the count
                    // stays.
                    int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() + 1;
                    if (lastPosition < mStubAdapter.getItemCount()) {
                        mStubAdapter.setItemsCount(lastPosition - 1);
                    }
                }
            }
        }
    };
}
