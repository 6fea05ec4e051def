/*
 * Shows a promotion state and shrinks its icon area as the content scrolls. Pixel sizes are read
 * in onViewInflated, and the scroll listener is attached in onStart and detached in onStop. Each
 * scroll change and each new state calls resize. resize pins the icon container against the
 * scroll, then first narrows the icon's top margin and, once that reaches its minimum, shrinks the
 * icon. The action and close buttons only fire events to the presenter.
 */
package ru.valvonex.client.screensimpl.promotion;

import android.content.res.Resources;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.promotion.event.PromotionActionClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.PromotionState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenpromotion.R;
import ru.valvonex.screenpromotion.databinding.PromotionScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class PromotionScreen extends BaseScreen<PromotionScreenLayoutBinding> {

    public int mIconSize;
    public int mIconMinSize;
    public int mIconMinMargin;
    public int mIconContainerHeight;
    public int mContainersImposition;
    public int mContainerScrollDelta;

    /**
     * A single stored listener object is needed because a method reference written in onStart and
     * again in onStop would be two objects, and removal would not match the one added.
     */
    public final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener = this::resize;

    @Override
    public int provideLayoutId() {
        return R.layout.promotion_screen_layout;
    }

    @Override
    public void onViewInflated(@NonNull PromotionScreenLayoutBinding binding,
                               @Nullable PromotionScreenLayoutBinding savedBinding) {
        final Resources resources = binding.getRoot().getResources();
        mIconSize = resources.getDimensionPixelSize(R.dimen.promotion_icon_size);
        mIconMinSize = resources.getDimensionPixelSize(R.dimen.promotion_icon_min_size);
        mIconContainerHeight = resources.getDimensionPixelSize(R.dimen.promotion_icon_container_height);
        final int iconContainerMinHeight = resources.getDimensionPixelSize(R.dimen.promotion_icon_container_min_height);
        mIconMinMargin = resources.getDimensionPixelSize(R.dimen.promotion_icon_min_margin);
        mContainersImposition = resources.getDimensionPixelSize(R.dimen.promotion_containers_imposition);
        // How far the content can scroll before the container stops following. Example: a
        // container height of 200, a minimum height of 80 and an imposition of 20 give 100.
        mContainerScrollDelta = mIconContainerHeight - iconContainerMinHeight - mContainersImposition;
        binding.actionButton.setOnClickListener((view) -> fireEvent(new PromotionActionClickEvent()));
        binding.closeButton.setOnClickListener((view) -> fireEvent(new ToolBarBackClickEvent()));
    }

    @Override
    public void onViewDestroy(@NonNull PromotionScreenLayoutBinding binding) {
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return PromotionScreenPresenter.class;
    }

    @Override
    public void onStart() {
        // Paired with the removal in onStop, so the listener is registered only while the screen
        // is started.
        getLayoutBinding().scrollView.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
    }

    @Override
    public void onStop(boolean isFinishing) {
        getLayoutBinding().scrollView.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        // The icon's bitmap is cleared after the listener is removed, so no resize runs on a
        // stopped screen.
        ApplyImageToViewCallback.clearBitmapAndRecycle(getLayoutBinding().icon);
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> stateObservable) {
        return new Observable[]{
                stateObservable
                        .ofType(PromotionState.class)
                        .doOnNext(state -> getLayoutBinding().setState(state))
                        .doOnNext(state -> resize())
        };
    }

    public final void resize() {
        // The scroll is clamped to [0, mContainerScrollDelta], which ignores overscroll above the
        // top. Translating by this amount keeps the container in view until the delta is used up.
        int topScroll = Math.min(Math.max(getLayoutBinding().scrollView.getScrollY(), 0),
                mContainerScrollDelta);
        getLayoutBinding().iconContainer.setTranslationY(topScroll);
        // Half the height left after the icon, the scroll and the imposition. Example: with a
        // height of 200, an icon of 100, an imposition of 20 and a minimum margin of 10, a scroll
        // of 0 gives 40, 60 gives 10, and 100 gives -10, which is raised to 10.
        int iconMargin = Math.max((mIconContainerHeight - mIconSize - topScroll - mContainersImposition) / 2, mIconMinMargin);
        int iconSize;
        // The icon shrinks only once the margin is at its minimum. Example from above: a scroll of
        // 100 gives 200-20-100-20=60, which lies within the range from the minimum icon size (say
        // 40) to 100.
        if (iconMargin <= mIconMinMargin) {
            iconSize = Math.min(Math.max(mIconContainerHeight - iconMargin * 2 - topScroll - mContainersImposition, mIconMinSize), mIconSize);
        } else {
            iconSize = mIconSize;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutBinding().icon.getLayoutParams();
        layoutParams.setMargins(0, iconMargin, 0, 0);
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        // Setting the params again makes the view re-layout with the new margin and size.
        getLayoutBinding().icon.setLayoutParams(layoutParams);
    }
}
