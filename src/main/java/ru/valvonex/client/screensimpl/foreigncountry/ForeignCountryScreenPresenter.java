/*
 * Presenter for the foreign-country screen: on init it builds the title from the init data's
 * country name and fires it as ForeignCountryTitleState, which the screen displays. Support-button
 * clicks come back as SupportButtonClickEvent and are handed to
 * ForeignCountryNavigationInteractor, which performs the navigation. The StringResourceWrapper and
 * the interactor are kept from the constructor, and the remaining dependencies go to
 * BaseScreenPresenter.
 */
package ru.valvonex.client.screensimpl.foreigncountry;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.foreigncountry.event.SupportButtonClickEvent;
import ru.valvonex.client.screensimpl.foreigncountry.interactor.ForeignCountryNavigationInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.ForeignCountryInitData;
import ru.valvonex.models.screen.state.ForeignCountryTitleState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;

@BasePresenterScope
public class ForeignCountryScreenPresenter extends BaseScreenPresenter<ForeignCountryInitData> {

    public final StringResourceWrapper mStringResourceWrapper;
    public final ForeignCountryNavigationInteractor mNavigationInteractor;

    @Inject
    public ForeignCountryScreenPresenter(Rocket rocket,
                                         ScreenResultProvider screenResultProvider,
                                         StringResourceWrapper stringResourceWrapper,
                                         ForeignCountryNavigationInteractor navigationInteractor,
                                         BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mStringResourceWrapper = stringResourceWrapper;
        mNavigationInteractor = navigationInteractor;
    }

    @Override
    public final void onInited() {
        // mInitData.countryName is passed as the argument for R.string.foreign_country_title, so a
        // country name such as Spain is placed into that resource's text; mInitData must already
        // be set when this runs.
        String title = mStringResourceWrapper.getString(R.string.foreign_country_title, mInitData.countryName);
        ForeignCountryTitleState state = new ForeignCountryTitleState();
        state.title = title;
        // The state is fired once per init, and the screen's subscription sets its title on
        // countryNameTextView.
        fireState(state);
    }

    @Override
    public final void onEnter() {

    }

    @Override
    public final void onLeave() {

    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // Each SupportButtonClickEvent goes to doBusinessLogic, where the handler the interactor
        // registered for that class reacts to it.
        return new Observable[]{
                session.ofType(SupportButtonClickEvent.class)
                        .doOnNext(event -> mNavigationInteractor.doBusinessLogic(event))
        };
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        return RocketUiFactory.justType(UIType.main_page);
    }
}
