/*
 * Turns two screen events into navigation. A login click opens the login flow marked as coming
 * from the referral program, and a how-it-works click opens a referral-program modal informer
 * filled from the event's fields. Both handlers are registered in the constructor, so they exist
 * as soon as the interactor is built.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.event.LoginClickEvent;
import ru.valvonex.client.screensimpl.screenreferralprogram.events.ReferralProgramHowItWorksClickEvent;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.factories.LoginInitDataFactory;
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData;

public class ReferralProgramNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public ReferralProgramNavigationInteractor(Navigator navigator) {
        super(navigator);

        registerInputHandler(LoginClickEvent.class, input -> {
            var event = (LoginClickEvent) input;
            mNavigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_REFERRAL_PROGRAM));
        });
        registerInputHandler(ReferralProgramHowItWorksClickEvent.class, input -> {
            var event = (ReferralProgramHowItWorksClickEvent) input;
            // A new init-data object is built for each click, and howList is passed on by
            // reference rather than copied.
            ModalInformerScreenInitData data = new ModalInformerScreenInitData();
            data.modalInformerType = ModalInformerTypes.REFERRAL_PROGRAM;
            data.title = event.title;
            data.buttonTitle = event.buttonTitle;
            data.howList = event.howList;
            mNavigator.showModalInformer(data);
        });
    }
}
