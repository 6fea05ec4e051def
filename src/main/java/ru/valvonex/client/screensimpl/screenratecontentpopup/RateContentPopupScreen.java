/*
 * Shows the rating popup. It turns close and rate button clicks and touches on the star row into
 * events for the presenter, and hands each RateContentState it receives to the layout binding. The
 * criteria adapter is attached to the recycler view in onStart and replaced with null in onStop. A
 * CloseState coming back from the presenter is turned into the same back-click event that the
 * close button fires.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup;

import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.screenratecontentpopup.adapters.DetailRateAdapter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.RateContentClickEvent;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.StarTouchEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.CloseState;
import ru.valvonex.models.screen.state.RateContentState;
import ru.valvonex.screenratecontentpopup.databinding.RateContentPopupScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class RateContentPopupScreen extends BaseScreen<RateContentPopupScreenLayoutBinding> {
    /**
     * Created once per screen instance with the screen's auto-subscription provider, so the same
     * adapter is reattached on every onStart.
     */
    public final DetailRateAdapter mAdapter = new DetailRateAdapter(getAutoSubscriptionProvider());


    @Override
    public int provideLayoutId() {
        return R.layout.rate_content_popup_screen_layout;
    }

    @Override
    public void onViewInflated(RateContentPopupScreenLayoutBinding binding, RateContentPopupScreenLayoutBinding root) {
        RateContentPopupScreenLayoutBinding layoutBinding = (RateContentPopupScreenLayoutBinding) binding;

        // The close button and a CloseState both raise ToolBarBackClickEvent, so every
        // way of closing goes through the same navigation path.
        layoutBinding.closeButton.setOnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        // Touching or sliding over the ten stars rates by the star under the finger: the row's
        // width is split evenly, left to right, into stars 1 to 10.
        layoutBinding.starsContainer.setOnTouchListener((v, motionEvent) -> {
            // A row of zero width fires nothing, which keeps the next line from dividing by zero.
            if (v.getWidth() > 0) {
                // For a 300-pixel row, x = 145 gives 1450 / 300 = 4.83, cast to 4, plus 1, which
                // is star 5. A finger slid past either end can give 11 or a value of 0 or below,
                // and the clamp on the next line brings it back to 10 or 1.
                final int star = (int) (motionEvent.getX() * 10 / v.getWidth()) + 1;
                fireEvent(new StarTouchEvent(Math.max(1, Math.min(10, star))));
            }
            // Returning true consumes the whole gesture, so move events keep arriving and every
            // one of them fires a fresh rating while the finger slides.
            return true;
        });
        layoutBinding.rateButton.setOnClickListener(v -> fireEvent(new RateContentClickEvent()));
    }

    @Override
    public void onViewDestroy(RateContentPopupScreenLayoutBinding layoutBinding) {
        RateContentPopupScreenLayoutBinding binding = (RateContentPopupScreenLayoutBinding) layoutBinding;
    }

    @Override
    public void onStart() {
        ViewUtils.applyAdapter(mLayoutBinding.detailRateRecyclerView, mAdapter);
    }

    @Override
    public void onStop(boolean isFinishing) {
        // The recycler view gets null in place of the adapter until the next onStart puts it back.
        ViewUtils.applyAdapter(mLayoutBinding.detailRateRecyclerView, null);
    }

    @Override
    public int blurBackgroundOverlayColorRes() {
        return 2131102424;
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> multiSubjectSession) {
        // A CloseState (the presenter's answer once the rates are sent) closes the popup.
        return new Observable[]{
                multiSubjectSession.ofType(RateContentState.class)
                        .doOnNext(mLayoutBinding::setState),
                multiSubjectSession.ofType(CloseState.class)
                        .doOnNext(state -> fireEvent(new ToolBarBackClickEvent()))
        };
    }

    @Override
    public Class providePresenterClass() {
        // Tells the base screen which presenter class serves this screen.
        return RateContentPopupScreenPresenter.class;
    }
}
