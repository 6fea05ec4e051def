/*
 * Shows the unsubscribe popup. Taps on its close, accent and default buttons become events fired
 * to UnsubscribePopupScreenPresenter, and each UnsubscribePopupState the session delivers goes to
 * the layout binding. One adapter lives as long as the screen: it is attached to the features list
 * in onStart and detached in onStop, and a bundle keeps the list's scroll position across that
 * gap.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup;

import android.os.Bundle;

import io.reactivex.rxjava3.core.Observable;

import java.util.Objects;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.adapter.SubscriptionFeaturesAdapter;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.events.UnsubscribePopupAccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.events.UnsubscribePopupDefaultButtonClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.UnsubscribePopupState;
import ru.valvonex.screenunsubscribepopup.R;
import ru.valvonex.screenunsubscribepopup.databinding.UnsubscribePopupScreenLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.ViewUtils;

public class UnsubscribePopupScreen extends BaseScreen<UnsubscribePopupScreenLayoutBinding> {
    /**
     * Holds the features list's scroll position between onStop and the next onStart; only the
     * ViewUtils scroll calls below write and read it.
     */
    public final Bundle mScrollState = new Bundle();
    /**
     * Created once per screen and reused across inflations, so a new layout does not build a new
     * adapter.
     */
    public final SubscriptionFeaturesAdapter mAdapter = new SubscriptionFeaturesAdapter(getAutoSubscriptionProvider());

    @Override
    public final int provideLayoutId() {
        return R.layout.unsubscribe_popup_screen_layout;
    }

    @Override
    public final int blurBackgroundOverlayColorRes() {
        return R.color.screen_background_overlay_color;
    }

    @Override
    public final Class providePresenterClass() {
        return UnsubscribePopupScreenPresenter.class;
    }

    @Override
    public final void onViewInflated(UnsubscribePopupScreenLayoutBinding layoutBinding,
                                     UnsubscribePopupScreenLayoutBinding oldLayoutBinding) {
        layoutBinding.closeButton.setOnClickListener((v) -> fireEvent(new ToolBarBackClickEvent()));

        layoutBinding.accentButton.setOnClickListener((v) ->
                fireEvent(new UnsubscribePopupAccentButtonClickEvent()));
        layoutBinding.defaultButton.setOnClickListener((v) ->
                fireEvent(new UnsubscribePopupDefaultButtonClickEvent()));

        UiKitRecyclerView subscriptionFeatures = layoutBinding.subscriptionFeatures;

        // On the first inflation there is no previous list, so the adapter is set directly; on a
        // later inflation the old and new lists go to ViewUtils.switchAdapter instead.
        if (oldLayoutBinding == null) {
            subscriptionFeatures.setAdapter(mAdapter);
        } else {
            ViewUtils.switchAdapter(oldLayoutBinding.subscriptionFeatures, subscriptionFeatures);
        }
    }

    @Override
    public final void onViewDestroy(UnsubscribePopupScreenLayoutBinding layoutBinding) {

    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // Throws if called before a layout binding exists; the binding is captured once, so every
        // later state goes to that same binding.
        final UnsubscribePopupScreenLayoutBinding binding = Objects.requireNonNull(mLayoutBinding);
        return new Observable[]{
                session
                        .ofType(UnsubscribePopupState.class)
                        .doOnNext(binding::setState)
        };
    }

    @Override
    public final void onStart() {
        // The adapter is attached before the scroll position is restored, so the restore runs on a
        // list that has its adapter.
        ViewUtils.applyAdapter(mLayoutBinding.subscriptionFeatures, mAdapter);

        ViewUtils.restoreScrollPosition(mLayoutBinding.subscriptionFeatures, mScrollState);
    }

    @Override
    public final void onStop(boolean modal) {
        // Saving comes before the adapter is set to null, so the position is read while the list
        // still has its adapter.
        ViewUtils.saveScrollPosition(mLayoutBinding.subscriptionFeatures, mScrollState);

        ViewUtils.applyAdapter(mLayoutBinding.subscriptionFeatures, null);
    }
}
