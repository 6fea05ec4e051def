/*
 * Shows the segmented landing list and turns clicks and visible-item changes into screen events
 * for its presenter. State from the presenter arrives as SegmentedLandingState and is pushed into
 * a single adapter that lives as long as the screen, across any re-inflated bindings. A scroll
 * listener is added at start and removed at stop. It keeps a running scroll offset that drives the
 * fading and sliding of the sign-in, subscribe and certificate blocks and the toolbar background.
 * The scroll position is saved at stop and restored at the next start through a Bundle the screen
 * owns.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LandingAccentButtonClickEvent;
import ru.valvonex.client.screens.event.LandingActivateCertificateClickEvent;
import ru.valvonex.client.screens.event.LandingSignInClickEvent;
import ru.valvonex.client.screensimpl.screensegmentedlanding.adapter.SegmentedLandingAdapter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.landing.SegmentedLandingState;
import ru.valvonex.screen.R;
import ru.valvonex.screensegmentedlanding.databinding.SegmentedLandingScreenLayoutBinding;
import ru.valvonex.uikit.recycler.OnVisibleItemsListener;
import ru.valvonex.utils.ViewUtils;

public class SegmentedLandingScreen extends BaseScreen<SegmentedLandingScreenLayoutBinding> {

    /**
     * Holds the list's scroll position between onStop, which writes it, and the next onStart,
     * which reads it.
     */
    public final Bundle mScrollState = new Bundle();

    /**
     * Built once with the screen, so the same adapter and its items outlive any binding;
     * onViewInflated attaches it or moves it to a new recycler.
     */
    public final SegmentedLandingAdapter mAdapter = new SegmentedLandingAdapter(getAutoSubscriptionProvider());

    /**
     * Running vertical offset in pixels. onScrolled adds each dy to it, and each scroll state
     * change overwrites it with the recycler's real offset.
     */
    public volatile int mScrollY = 0;

    @Override
    public void onStart() {
        // The adapter is applied before the saved position is restored, and only then is the
        // listener added. A start and stop pair adds and removes the listener once each; adding it
        // twice would apply every dy twice to mScrollY.
        ViewUtils.applyAdapter(getLayoutBinding().recycler, mAdapter);
        ViewUtils.restoreScrollPosition(getLayoutBinding().recycler, mScrollState);
        getLayoutBinding().recycler.addOnScrollListener(mOnScrollChangedListener);
    }

    @Override
    public void onStop(final boolean finishing) {
        // The listener comes off first, then the position is saved into mScrollState for the next
        // onStart.
        getLayoutBinding().recycler.removeOnScrollListener(mOnScrollChangedListener);
        ViewUtils.saveScrollPosition(getLayoutBinding().recycler, mScrollState);
        ViewUtils.fireRecycleViewHolders(getLayoutBinding().recycler);
    }

    @Override
    public int provideLayoutId() {
        return ru.valvonex.screensegmentedlanding.R.layout.segmented_landing_screen_layout;
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return SegmentedLandingScreenPresenter.class;
    }

    @Override
    public Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        return new Observable[]{
                multiObservable
                        .ofType(SegmentedLandingState.class)
                        .doOnNext(this::onSegmentedLandingState)
        };
    }

    @Override
    public void onViewInflated(@NonNull final SegmentedLandingScreenLayoutBinding layoutBinding, @Nullable final SegmentedLandingScreenLayoutBinding previousBinding) {
        layoutBinding.toolbar
                .setOnLeftBtnClickListener(view -> fireEvent(new ToolBarBackClickEvent()));
        layoutBinding.authorization
                .setOnClickListener(view -> fireEvent(new LandingSignInClickEvent()));
        layoutBinding.certificate
                .setOnClickListener(view -> fireEvent(new LandingActivateCertificateClickEvent()));
        layoutBinding.subscribeRed
                .setOnClickListener(view -> fireEvent(new LandingAccentButtonClickEvent(true)));
        layoutBinding.subscribeWhite
                .setOnClickListener(view -> fireEvent(new LandingAccentButtonClickEvent(false)));
        // Jumps to the last adapter position, computed as the item count minus one.
        layoutBinding.scrollDown
                .setOnClickListener(view -> layoutBinding.recycler.scrollToPosition(mAdapter.getItemCount() - 1));
        // Every change in the visible range is forwarded as ItemsVisibleScreenEvent; the presenter
        // uses it to re-run its CDN category check on the current state.
        layoutBinding.recycler.addOnVisibleItemsListener(new OnVisibleItemsListener() {
            @Override
            public void onVisibleItemsChanged(final boolean visibilityChanged, final int firstVisibleIndex, final int lastVisibleIndex) {
                fireEvent(new ItemsVisibleScreenEvent(firstVisibleIndex, lastVisibleIndex));
            }
        });
        // On the first inflation there is no previous binding, so the adapter is set directly. On
        // a later inflation the adapter is moved from the old recycler to the new one, so its
        // items stay.
        if (previousBinding == null) {
            layoutBinding.recycler.setAdapter(mAdapter);
        } else {
            ViewUtils.switchAdapter(previousBinding.recycler, layoutBinding.recycler);
        }
    }

    @Override
    public void onViewDestroy(@NonNull final SegmentedLandingScreenLayoutBinding layoutBinding) {
    }

    private void onSegmentedLandingState(final SegmentedLandingState segmentedLandingState) {
        // The items and the CDN category come from the state. The two show flags come from the
        // init data, so they stay the same for every state update.
        mAdapter.setItems(segmentedLandingState.items, getInitData().canShowNew, getInitData().canShowResumeWatching, segmentedLandingState.cdnCategory);
    }

    public final RecyclerView.OnScrollListener mOnScrollChangedListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull @NotNull final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Resynchronises the accumulated offset with the recycler's measured one whenever the
            // scroll state changes.
            mScrollY = recyclerView.computeVerticalScrollOffset();
        }

        @Override
        public void onScrolled(@NonNull @NotNull final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final SegmentedLandingScreenLayoutBinding binding = getLayoutBinding();
            final int authorizationHeight = binding.buttonInfoContainer.getHeight();
            final int subscribeHeight = binding.subscribeContainer.getHeight();
            final Resources resources = binding.getRoot().getResources();
            final int baseMarginBottom = resources.getDimensionPixelSize(R.dimen.segmented_landing_block_high_margin);
            final int smallMargin = resources.getDimensionPixelSize(ru.valvonex.screensegmentedlanding.R.dimen.segmented_landing_main_item_button_margin);
            // The adjustments below depend only on the total offset, not on the direction of the
            // last step.
            mScrollY += dy;
            // Sign-in block alpha falls linearly to zero over its own height. With a height of 100
            // and mScrollY of 50, alphaTop is 50 and alpha is 0.5; from a scroll of 100 on, it is
            // 0.
            final float alphaTop = Math.max(authorizationHeight - mScrollY, 0);
            binding.buttonInfoContainer.setAlpha(alphaTop / authorizationHeight);
            //working with subscribe block
            final ViewGroup.MarginLayoutParams authorizationParams = (CoordinatorLayout.LayoutParams) binding.subscribeContainer.getLayoutParams();
            // The subscribe block stays at the sign-in height until the sign-in block has scrolled
            // away, then drops by the overshoot, down to a floor of baseMarginBottom. With a
            // height of 100, a floor of 24 and a scroll of 150, the margin is 50; at 300 it is 24.
            authorizationParams.bottomMargin = Math.max(
                    authorizationHeight - Math.max(mScrollY - authorizationHeight, 0),
                    baseMarginBottom);
            binding.subscribeContainer.setLayoutParams(authorizationParams);
            //working with cert column
            final ViewGroup.MarginLayoutParams certificateParams = (CoordinatorLayout.LayoutParams) binding.certificateContainer.getLayoutParams();
            // The certificate block starts above both blocks and slides down by the same
            // overshoot, but never below the sign-in height plus the small margin. With heights
            // 100 and 80 and a margin of 8: start 188, at scroll 150 it is 138, at 300 it is
            // clamped to 108.
            final int nonActiveCertificateMargin = authorizationHeight + subscribeHeight + smallMargin;
            final int currentCertificateMargin = nonActiveCertificateMargin - Math.max(mScrollY - authorizationHeight, 0);
            certificateParams.bottomMargin = Math.max(currentCertificateMargin, authorizationHeight + smallMargin);
            binding.certificateContainer.setLayoutParams(certificateParams);
            //working with cert alpha
            final float alphaBottom = Math.max(subscribeHeight - Math.max(mScrollY - authorizationHeight, 0), 0);
            binding.certificateContainer.setAlpha(alphaBottom / subscribeHeight);
            //working with toolbar
            final float maxValue = binding.container.getHeight();
            // The offset is clamped to between zero and the container height, so the toolbar ratio
            // stays in 0 to 1 even after overscroll.
            final float scrollY = Math.min(Math.max(mScrollY, 0), maxValue);
            final float transparency = scrollY / maxValue;
            // The toolbar background tops out at 72 percent of 255, which truncates to 183. With a
            // container height of 1000 and a scroll of 500 the alpha is 91.
            final int backgroundTransparency = (int) (transparency * 255.0F * 0.72F);
            ViewUtils.setBackgroundAlpha(binding.toolbarContainer, backgroundTransparency);
        }
    };
}
