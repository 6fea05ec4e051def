/*
 * Drives the downloads catalog list screen. It binds the adapter to the recycler, turns clicks,
 * scrolls and visible rows into events, and renders the states it subscribes to. One shared bundle
 * holds the scroll position: it is saved on stop and on re-inflation, and restored on start, on
 * inflation and after each catalog state. A delete-mode state turns swiping on or off by attaching
 * or detaching a single touch helper, and swaps the toolbar's right-button listener. Scrolling and
 * new catalog data both recompute whether the delete-all button slides in.
 */
package ru.valvonex.client.screensimpl.downloadscatalog;

import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.UserlistSwipeVisibleEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.ItemTouchHelperExtension;
import ru.valvonex.client.screens.UserlistItemTouchHelperCallback;
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.adapter.DownloadsCatalogAdapter;
import ru.valvonex.client.screensimpl.downloadscatalog.event.DeleteAllEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.event.GoFindDownloadsClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.DeleteModeState;
import ru.valvonex.models.screen.state.DownloadsCatalogState;
import ru.valvonex.models.screen.state.RemoveAllButtonState;
import ru.valvonex.models.screen.state.SelectedInfoState;
import ru.valvonex.screendownloadscatalog.R;
import ru.valvonex.screendownloadscatalog.databinding.DownloadsCatalogScreenLayoutBinding;
import ru.valvonex.tools.Blurer;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ViewUtils;

public class DownloadsCatalogScreen extends BaseScreen<DownloadsCatalogScreenLayoutBinding> {

    public final DecelerateInterpolator mAnimUpInterpolator = new DecelerateInterpolator();
    public final AccelerateInterpolator mAnimDownInterpolator = new AccelerateInterpolator();
    /**
     * Shared holder for the recycler's scroll position. It is written in onStop and
     * onViewInflated, and read back in onStart, in onViewInflated and on each
     * DownloadsCatalogState.
     */
    public final Bundle mSavedInstance = new Bundle();
    public final DownloadsCatalogAdapter mAdapter;
    public final Blurer mBlurer;
    /**
     * Recreated on every inflation. The DeleteModeState handler dereferences it, so it relies on
     * onViewInflated having assigned it.
     */
    public ItemTouchHelperExtension mItemTouchHelper;
    public final UserlistItemTouchHelperCallback mCallback = new UserlistItemTouchHelperCallback(new UserlistItemTouchHelperCallback.TouchHelperListener() {

        // Flips on every swipe callback, so the swipe-visible event fires on the first, third,
        // fifth call and so on, and is skipped on the calls between. For example, swipes at
        // positions 3, 3, 5 fire for the first 3 and for 5 only.
        public boolean mIsSwiped = false;

        @Override
        public void onSwiped(final int position) {

            final boolean swiped = mIsSwiped;
            mIsSwiped = !mIsSwiped;

            if (!swiped) {
                fireEvent(new UserlistSwipeVisibleEvent(position));
            }
        }
    });

    /**
     * The blurer gets its background and then its foreground colour resource, with readColors
     * after each. The adapter is built with the screen's auto-subscription provider.
     */
    public DownloadsCatalogScreen() {
        final Blurer blurer = new Blurer();
        blurer.mBackgroundColorRes = 2131108200;
        blurer.readColors();
        blurer.mForegroundColorRes = 2131108286;
        blurer.readColors();
        mBlurer = blurer;
        mAdapter = new DownloadsCatalogAdapter(getAutoSubscriptionProvider());
    }

    @Override
    public int provideLayoutId() {
        return R.layout.downloads_catalog_screen_layout;
    }

    @Override
    public Class providePresenterClass() {
        return DownloadsCatalogScreenPresenter.class;
    }

    @Override
    public void onScrollToTop() {
        mLayoutBinding.recycler.smoothScrollToPosition(0);
    }

    @Override
    public void onViewInflated(final DownloadsCatalogScreenLayoutBinding clearingBinding, final DownloadsCatalogScreenLayoutBinding newLayoutBinding) {

        // Detach the previous helper from its recycler before a new one replaces it, so two
        // helpers never handle the same list.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        mItemTouchHelper = new ItemTouchHelperExtension(mCallback);

        if (newLayoutBinding != null) {

            mBlurer.stop();
            mBlurer.start(mLayoutBinding.recycler, mLayoutBinding.tb);

            if (newLayoutBinding.deleteAllButton.getTranslationY() == 0) { //если кнопка отображена - оставим.
                clearingBinding.deleteAllButton.setTranslationY(0);
            }

            // The position is saved from newLayoutBinding's recycler and restored onto
            // clearingBinding's recycler just below, after the adapter is applied there, so the
            // scroll carries across the inflation.
            ViewUtils.saveScrollPosition(newLayoutBinding.recycler, mSavedInstance);
        }

        ViewUtils.applyAdapter(clearingBinding.recycler, mAdapter);
        ViewUtils.restoreScrollPosition(clearingBinding.recycler, mSavedInstance);

        clearingBinding.goFindDownloadsButton.setOnClickListener(view -> fireEvent(new GoFindDownloadsClickEvent()));

        // Added beside the delete-button listener below; clearOnScrollListeners in onViewDestroy
        // removes both.
        clearingBinding.recycler.addOnScrollListener(mBlurer.mScrollListener);

        clearingBinding.recycler.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {

                    }

                    @Override
                    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                        applyDeleteButtonVisibility();
                    }
                });
        // The visible rows go to the presenter, which reports their section impression.
        clearingBinding.recycler.addOnVisibleItemsListener((firstVisible, lastVisible, userInduced) ->
                fireEvent(new ItemsVisibleScreenEvent(firstVisible, lastVisible, 0)));

        // The left button ignores clickType and always fires a back event, so the 0 only fills the
        // constructor argument.
        clearingBinding.tb.setOnLeftBtnClickListener(new DownloadsCatalogToolbarListener(this, 0));

        clearingBinding.deleteButton.setOnClickListener(view -> fireEvent(new DeleteSelectedButtonClickEvent()));

        clearingBinding.deleteAllButton.setOnClickListener(view -> fireEvent(new DeleteAllEvent()));
    }

    @Override
    public void onViewDestroy(final DownloadsCatalogScreenLayoutBinding clearingBinding) {
        // Removes every scroll listener added in onViewInflated, including the blurer's, clears
        // the scroll-to-end listeners, then detaches the adapter.
        clearingBinding.recycler.clearOnScrollListeners();
        clearingBinding.recycler.mOnScrollToEndListeners.clear();
        ViewUtils.applyAdapter(clearingBinding.recycler, null);
    }

    @Override
    public void onStart() {
        ViewUtils.applyAdapter(mLayoutBinding.recycler, mAdapter);
        ViewUtils.restoreScrollPosition(mLayoutBinding.recycler, mSavedInstance);
        mBlurer.start(mLayoutBinding.recycler, mLayoutBinding.tb);
    }

    @Override
    public void onStop(boolean coronaClosed) {
        // Saved before the adapter is removed; onStart reattaches the adapter and restores the
        // position from the same bundle.
        ViewUtils.saveScrollPosition(mLayoutBinding.recycler, mSavedInstance);
        ViewUtils.applyAdapter(mLayoutBinding.recycler, null);
        mBlurer.stop();
    }

    @Override
    public Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> multiSubject) {
        return new Observable[]{
                multiSubject.ofType(DeleteModeState.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(mLayoutBinding::setDeleteModeState)
                        .doOnNext(state -> {
                            // In delete mode, any swiped-open row is closed and the helper is
                            // detached so rows cannot be swiped. The right button then fires a
                            // cancel event (type 1).
                            if (state.isEnabled) {
                                mItemTouchHelper.closeOpenedPreItem(null);
                                mItemTouchHelper.attachToRecyclerView(null);
                                mLayoutBinding.tb.setOnRightBtnClickListener(new DownloadsCatalogToolbarListener(this, 1));
                            } else {
                                // Outside delete mode, swiping is re-enabled and the right button
                                // fires a delete event, since type 2 falls to the default branch.
                                mItemTouchHelper.attachToRecyclerView(mLayoutBinding.recycler);
                                mLayoutBinding.tb.setOnRightBtnClickListener(new DownloadsCatalogToolbarListener(this, 2));
                            }
                        }),
                multiSubject.ofType(SelectedInfoState.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(mLayoutBinding::setSelectedState),
                multiSubject.ofType(RemoveAllButtonState.class)
                        .doOnNext(mLayoutBinding::setRemoveAllButtonState),
                multiSubject.ofType(DownloadsCatalogState.class)
                        .doOnNext(mLayoutBinding::setState)
                        .doOnNext(state -> ViewUtils.restoreScrollPosition(mLayoutBinding.recycler, mSavedInstance))
                        .doOnNext(state -> applyDeleteButtonVisibility())
                        .doOnNext(state -> {
                            // An empty catalog expands the app bar, since there is nothing to
                            // scroll it back into view.
                            if (ArrayUtils.isEmpty(state.items)) {
                                mLayoutBinding.appBar.setExpanded(true);
                            }
                        })
        };
    }

    public final void applyDeleteButtonVisibility() {
        final DownloadsCatalogScreenLayoutBinding binding = mLayoutBinding;
        final UiKitRecyclerView recycler = binding.recycler;
        // With no items nothing is done, so the button keeps whatever position it had.
        if (recycler.getAdapter().getItemCount() > 0) {
            // show the button once the list is scrolled to within 30px of its end
            final int offset = recycler.computeVerticalScrollOffset();
            // Example: with range 2000 and extent 800 the threshold is 1170. An offset of 1170 or
            // more slides the button up, and 1169 slides it down; both calls pass 250 as the
            // duration argument.
            final int bottomThreshold = recycler.computeVerticalScrollRange() - recycler.computeVerticalScrollExtent() - 30;
            if (offset >= bottomThreshold) {
                ViewUtils.slideUpFromBottom(binding.deleteAllButton, 250, mAnimUpInterpolator);
            } else {
                ViewUtils.slideDownToBottom(binding.deleteAllButton, 250, mAnimDownInterpolator);
            }
        }
    }
}
