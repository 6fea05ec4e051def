/*
 * Popup screen that forwards three button taps to its presenter as events and redraws itself from
 * PopupCommunicationsState updates. onViewInflated wires the close, primary and other buttons, and
 * subscribeToScreenStates returns the stream that feeds each state into the layout binding and
 * then into setImageBitmap. onStop releases the bitmap held by the action icon when that view
 * exists.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.screenpopupcommunications.events.PopupCommunicationOtherButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupcommunications.events.PopupCommunicationPrimaryButtonClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.PopupCommunicationsState;
import ru.valvonex.screenpopupcommunications.databinding.PopupCommunicationsScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class PopupCommunicationsScreen extends BaseScreen<PopupCommunicationsScreenLayoutBinding> {
    //region =============================================== Screen ===============================================

    @Override
    public final int provideLayoutId() {
        return 2131559009;
    }

    @Override
    public final void onViewInflated(final PopupCommunicationsScreenLayoutBinding binding, final PopupCommunicationsScreenLayoutBinding previousBinding) {
        // Close fires the same ToolBarBackClickEvent as a toolbar back press, so it is handled
        // like navigating back.
        binding.closeButton.setOnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        binding.primaryButton.setOnClickListener(v -> fireEvent(new PopupCommunicationPrimaryButtonClickEvent()));
        binding.otherButton.setOnClickListener(v -> fireEvent(new PopupCommunicationOtherButtonClickEvent()));
    }

    @Override
    public final void onViewDestroy(final PopupCommunicationsScreenLayoutBinding binding) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop(final boolean activityStopped) {
        // The null check lets stop run safely with a binding that has no action icon; when
        // present, its bitmap is cleared and recycled.
        if (mLayoutBinding.actionIcon != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.actionIcon);
        }
    }

    @Override
    public final int blurBackgroundOverlayColorRes() {
        return 2131103232;
    }

    //endregion

    //region =============================================== MVP ===============================================

    @Override
    public final Class providePresenterClass() {
        // Ties this screen to PopupCommunicationsScreenPresenter, whose states arrive through
        // subscribeToScreenStates.
        return PopupCommunicationsScreenPresenter.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> multiSubscription) {
        // mLayoutBinding::setState is a bound method reference, so Java reads mLayoutBinding when
        // this array is built and throws if it is still null then; the binding must exist before
        // this method is called. setState runs before setImageBitmap for each state, and states of
        // other types are dropped by ofType.
        return new Observable[]{
                multiSubscription.ofType(PopupCommunicationsState.class)
                        .doOnNext(mLayoutBinding::setState)
                        .doOnNext(this::setImageBitmap),
        };
    }

    //endregion
}
