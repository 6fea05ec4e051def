/*
 * Android view for the unsubscribe survey gallery popup. It shows animated poster stubs until
 * UnsubscribeSurveyGalleryScreenPresenter sends a loaded state, then swaps in the real items
 * adapter, and turns button clicks and list scrolling into screen events for that presenter.
 * Scroll position is kept in mScrollState across a stop: onStop saves it and detaches the adapter,
 * and every incoming state restores it after binding. On reinflation the old list is passed to
 * ViewUtils.switchAdapter together with the new one, instead of installing the loading stub again.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.adapter.UiKitLoadingAdapter;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.ScrolledToEndEvent;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.adapter.UnsubscribeSurveyGalleryAdapter;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.events.SurveyGalleryDefaultButtonClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.UnsubscribeSurveyGalleryState;
import ru.valvonex.screenunsubscribesurveygallery.R;
import ru.valvonex.screenunsubscribesurveygallery.databinding.UnsubscribeSurveyGalleryScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class UnsubscribeSurveyGalleryScreen extends BaseScreen {

    /**
     * Placeholder with 20 slim animated poster stubs, used on first inflation until a state with
     * isLoaded arrives.
     */
    private final UiKitLoadingAdapter                  mLoadingAdapter = new UiKitLoadingAdapter(20, RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM);
    /**
     * Built during field initialization with the inherited mAutoSubscriptionProvider; it only
     * replaces the stub once loading is done.
     */
    private final UnsubscribeSurveyGalleryAdapter      mItemsAdapter   = new UnsubscribeSurveyGalleryAdapter(mAutoSubscriptionProvider);
    /**
     * Written by onStop and read back on every state delivery.
     */
    private final Bundle                               mScrollState    = new Bundle();

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Saved before the next line clears the adapter, while the list still shows its items.
        ViewUtils.saveScrollPosition(((UnsubscribeSurveyGalleryScreenLayoutBinding) mLayoutBinding).posters, mScrollState);
        ViewUtils.applyAdapter(((UnsubscribeSurveyGalleryScreenLayoutBinding) mLayoutBinding).posters, null);
    }

    @Override
    public final void onViewInflated(final ViewDataBinding newViewDataBinding, final ViewDataBinding previousViewDataBinding) {
        final UnsubscribeSurveyGalleryScreenLayoutBinding binding = (UnsubscribeSurveyGalleryScreenLayoutBinding) previousViewDataBinding;
        final UnsubscribeSurveyGalleryScreenLayoutBinding newBinding = (UnsubscribeSurveyGalleryScreenLayoutBinding) newViewDataBinding;
        // A missing previous binding means this is the first inflation, so the list starts with
        // the loading stub.
        if (binding == null) {
            newBinding.posters.setAdapter(mLoadingAdapter);
        } else {
            ViewUtils.switchAdapter(binding.posters, newBinding.posters);
        }
        // Both buttons only fire events; the presenter handles back navigation, and the default
        // button's analytics, result and close.
        newBinding.closeButton.setOnClickListener((v) -> fireEvent(new ToolBarBackClickEvent()));
        newBinding.defaultButton.setOnClickListener((v) -> {
            fireEvent(new SurveyGalleryDefaultButtonClickEvent());
        });
        ((UnsubscribeSurveyGalleryScreenLayoutBinding) mLayoutBinding).posters.addOnEndScrollListener((int startPosition) -> fireEvent(new ScrolledToEndEvent(startPosition)));
        ((UnsubscribeSurveyGalleryScreenLayoutBinding) mLayoutBinding).posters.addOnVisibleItemsListener((flag, firstVisiblePosition, lastVisiblePosition) -> {
            // These ranges feed the presenter's impression logging, which debounces them for one
            // second and compares each range with the one before.
            fireEvent(new ItemsVisibleScreenEvent(firstVisiblePosition, lastVisiblePosition));
        });
    }

    @Override
    public final void onViewDestroy(final ViewDataBinding viewDataBinding) {
    }

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return UnsubscribeSurveyGalleryScreenPresenter.class;
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.unsubscribe_survey_gallery_screen_layout;
    }

    @Override
    public final int blurBackgroundOverlayColorRes() {
        return R.color.ibiza_opacity_80;
    }

    @Override
    public final Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession screenStateMultiObservable) {
        // For each state the steps run in order: attach the items adapter once loaded, bind the
        // state, then restore scroll, so the restore acts on whichever adapter is now attached.
        return new Observable[]{
                screenStateMultiObservable.ofType(UnsubscribeSurveyGalleryState.class)
                .doOnNext((UnsubscribeSurveyGalleryState state) -> {
                    // Until isLoaded is true the loading stub stays; once it is true, applyAdapter
                    // is called again on every later state.
                    if (state.isLoaded) {
                        ViewUtils.applyAdapter(((UnsubscribeSurveyGalleryScreenLayoutBinding) mLayoutBinding).posters, mItemsAdapter);
                    }
                })
                .doOnNext(((UnsubscribeSurveyGalleryScreenLayoutBinding) mLayoutBinding)::setState)
                .doOnNext((state) -> ViewUtils.restoreScrollPosition(((UnsubscribeSurveyGalleryScreenLayoutBinding) mLayoutBinding).posters, mScrollState))
        };
    }
}
