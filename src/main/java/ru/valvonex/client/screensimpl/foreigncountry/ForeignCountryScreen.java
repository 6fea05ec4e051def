/*
 * Android screen view for the foreign-country page. It inflates
 * R.layout.foreign_country_screen_layout and turns support-button clicks into
 * SupportButtonClickEvent through fireEvent. It also shows the title carried by
 * ForeignCountryTitleState in countryNameTextView. ForeignCountryScreenPresenter, named by
 * providePresenterClass, is the counterpart that sends that state and handles the event.
 */
package ru.valvonex.client.screensimpl.foreigncountry;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.foreigncountry.event.SupportButtonClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ForeignCountryTitleState;
import ru.valvonex.screenforeigncountry.databinding.ForeignCountryScreenLayoutBinding;

public class ForeignCountryScreen extends BaseScreen<ForeignCountryScreenLayoutBinding> {

    @Override
    public final void onViewInflated(ForeignCountryScreenLayoutBinding viewBinding, ForeignCountryScreenLayoutBinding prevBinding) {
        viewBinding.supportButton.setOnClickListener(view -> {
            // Clicks that arrive while no presenter is attached are dropped rather than fired.
            if(mPresenter == null) return;
            fireEvent(new SupportButtonClickEvent());
        });
    }

    @Override
    public final void onViewDestroy(ForeignCountryScreenLayoutBinding viewBinding) {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop(boolean finishing) {

    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // The single stream keeps only ForeignCountryTitleState items and copies each title into
        // the text view, so a later state replaces the earlier text.
        return new Observable[]{
                session.ofType(ForeignCountryTitleState.class)
                        .doOnNext(state -> mLayoutBinding.countryNameTextView.setText(state.title))
        };
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.foreign_country_screen_layout;
    }

    @Override
    public final Class providePresenterClass() {
        return ForeignCountryScreenPresenter.class;
    }
}
