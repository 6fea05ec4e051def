/*
 * Shows a tutorial carousel over a blurred background, with a large image that follows the
 * selected slide. Each tutorial state is set on the binding and then rebuilds the carousel from
 * scratch. The new view pager gets listeners that report position changes to the presenter and
 * swap the main image. When the view is re-inflated, a forced update is requested, and one
 * resulting state is skipped if it carries the pager-update flag. Images are released on stop and
 * before every rebuild.
 */
package ru.valvonex.client.screensimpl.screentutorial;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.screentutorial.event.ForceUpdateEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.TutorialState;
import ru.valvonex.screentutorial.databinding.TutorialScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.R;

public class TutorialScreen extends BaseScreen<TutorialScreenLayoutBinding> {

    /**
     * The fade animations are loaded again on each inflation and read by the image listener on
     * page changes.
     */
    public Animation mImageFadeIn;
    public Animation mImageFadeOut;

    // Set when the view is re-inflated and a forced state update has been requested
    public boolean mNeedWaitingForUpdate = false;

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> stateObservable) {
        // The binding receives the state before the carousel is rebuilt from it.
        return new Observable[]{
                stateObservable.ofType(TutorialState.class)
                        .doOnNext(getLayoutBinding()::setState)
                        .doOnNext(this::initCarousel),
        };
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return TutorialScreenPresenter.class;
    }

    @Override
    public int provideLayoutId() {
        return ru.valvonex.screentutorial.R.layout.tutorial_screen_layout;
    }

    @Override
    public void onViewInflated(@NonNull TutorialScreenLayoutBinding binding, @Nullable TutorialScreenLayoutBinding oldBinding) {
        // Closing goes through the presenter as a back event instead of closing the screen
        // directly.
        binding.closeButton.setOnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        mImageFadeIn = AnimationUtils.loadAnimation(binding.getRoot().getContext(), ru.valvonex.screentutorial.R.anim.tutorial_fade_in);
        mImageFadeOut = AnimationUtils.loadAnimation(binding.getRoot().getContext(), ru.valvonex.screentutorial.R.anim.tutorial_fade_out);
        // A non-null old binding means re-inflation. The presenter is asked to reload, and the
        // flag lets the next state marked as a pager update pass without a rebuild.
        if (oldBinding != null) {
            fireEvent(new ForceUpdateEvent());
            mNeedWaitingForUpdate = true;
        }
    }

    @Override
    public void onViewDestroy(@NonNull TutorialScreenLayoutBinding binding) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop(boolean isRotation) {
        // Images are released on every stop, whether or not it is a rotation.
        clearImages(getLayoutBinding().carouselContainer);
    }

    @Override
    public int blurBackgroundOverlayColorRes() {
        return R.color.ibiza_opacity_80;
    }

    /**
     * While waiting, a state marked as a pager update clears the flag and returns. A state without
     * that mark still rebuilds and leaves the flag set.
     */
    private void initCarousel(TutorialState tutorialState) {
        if (mNeedWaitingForUpdate && tutorialState.viewPagerUpdate) {
            mNeedWaitingForUpdate = false;
            return;
        }

        final TutorialViewPager viewPager = new TutorialViewPager(getLayoutBinding().getRoot().getContext());

        // Selected positions are reported back, so the presenter can store them and put them into
        // the next state.
        viewPager.addOnPageChangeListener(new TutorialScreenPageListener(TutorialScreen.this));
        viewPager.addOnPageChangeListener(new TutorialScreenImageListener(TutorialScreen.this, tutorialState.items));
        viewPager.setSlideDuration(tutorialState.slideDuration);
        viewPager.setBubbleMeasuredWidth(tutorialState.bubbleWidth);
        // The adapter, the image listener and the bubble width all use the same item array and
        // width from one state, so the listener's indexes match the pages.
        viewPager.setAdapter(new TutorialAdapter(getLayoutBinding().getRoot().getContext(), tutorialState.items, tutorialState.bubbleWidth));
        viewPager.setPageTransformer(false, new TutorialPageTransformer(tutorialState.columnCount));// for 13 columns only
        // Restores the slide the presenter last recorded.
        viewPager.setCurrentItem(tutorialState.currentSliderPos);

        // The previous pager's images and the main image are released before the old pager is
        // replaced.
        clearImages(getLayoutBinding().carouselContainer);

        getLayoutBinding().carouselContainer.removeAllViews();
        getLayoutBinding().carouselContainer.addView(viewPager);
    }

    /**
     * Assumes the container's first child is a tutorial view pager, because the cast fails for any
     * other view. Removal and the main image go through the layout binding rather than the
     * parameter.
     */
    public final void clearImages(RelativeLayout carouselContainer) {
        if (carouselContainer.getChildCount() > 0) {
            ((TutorialViewPager) carouselContainer.getChildAt(0)).clearImages();
            getLayoutBinding().carouselContainer.removeAllViews();
        }

        ApplyImageToViewCallback.clearBitmapAndRecycle(getLayoutBinding().image);
    }
}
