/*
 * Routes user actions on the segmented landing screen to other screens. The constructor registers
 * one handler per input type with the base navigation interactor, and that interactor dispatches
 * each incoming event to the matching method here. The sign-in handler and both billing handlers
 * write the public from field before navigating. The billing handlers build PaymentsInitData and
 * copy the event's billing state into it.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding.interactor;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.event.LandingAccentButtonClickEvent;
import ru.valvonex.client.screens.event.LandingActivateCertificateClickEvent;
import ru.valvonex.client.screens.event.LandingSignInClickEvent;
import ru.valvonex.constants.Screens;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.PaymentsInitData;
import ru.valvonex.tools.StringResourceWrapper;

public class SegmentedLandingNavigationInteractor extends BaseNavigationInteractor {

    /**
     * Written by sign-in (only when requested) and by both billing handlers, and never reset here,
     * so it keeps whichever value was set last.
     */
    public ChatInitData.From from;

    @Inject
    public SegmentedLandingNavigationInteractor(Navigator navigator,
                                                StringResourceWrapper strings,
                                                UserController userController) {
        super(navigator);

        // The input types are LandingSignInClickEvent, LandingActivateCertificateClickEvent,
        // LandingAccentButtonClickEvent and PurchaseOption. The instance stores no field for
        // strings or userController, so the handlers that need them capture them in lambdas.
        registerInputHandler(LandingSignInClickEvent.class, this::processSignInClick);
        registerInputHandler(LandingActivateCertificateClickEvent.class,
                this::processActivateCertificateClick);
        registerInputHandler(LandingAccentButtonClickEvent.class,
                (e) -> processSubscribeButtonClick(e, strings));
        registerInputHandler(PurchaseOption.class,
                (e) -> processPurchaseOptionClick(e, strings, userController));
    }

    private void processSignInClick(LandingSignInClickEvent event) {
        // When requestedBoolean is false, from is left untouched, so a CAMPAIGN value set earlier
        // survives a plain sign-in.
        if (event.requestedBoolean) {
            this.from = ChatInitData.From.LOGIN_REQUESTED;
        }
        goToScreen(Screens.LOGIN);
    }

    private void processActivateCertificateClick(LandingActivateCertificateClickEvent event) {
        goToScreen(Screens.GIFT);
    }

    private void processSubscribeButtonClick(LandingAccentButtonClickEvent event,
                                             StringResourceWrapper strings) {
        this.from = ChatInitData.From.CAMPAIGN;
        final PaymentsInitData initData = PaymentsInitData.createBillingMain(strings,
                event.campaignId, false);
        // The state from the click goes into the init data, so it reaches the billing screen
        // together with the campaign id.
        initData.currentState = event.state;
        goToScreen(Screens.BILLING_MAIN, initData);
    }

    private void processPurchaseOptionClick(PurchaseOption event,
                                            StringResourceWrapper strings,
                                            UserController userController) {
        this.from = ChatInitData.From.CAMPAIGN;
        // Unlike the accent button, this path uses a different builder that takes the gift
        // campaign, sender, receipt and user controller.
        final PaymentsInitData initData = PaymentsInitData.createBillingMainWithGoFk(strings,
                event.giftCampaignId, event.giftFrom, event.giftReceipt, userController, false);
        initData.currentState = event.billingState;
        goToScreen(Screens.BILLING_MAIN, initData);
    }
}
