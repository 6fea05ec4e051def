/*
 * Maps landing click events to navigation actions. Handlers for sign-in, certificate activation
 * and the accent button are registered in the constructor, so they are active from creation. Each
 * handler drives the shared navigator. A separate method opens the segmented landing as a single
 * navigator transaction.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.event.LandingAccentButtonClickEvent;
import ru.valvonex.client.screens.event.LandingActivateCertificateClickEvent;
import ru.valvonex.client.screens.event.LandingSignInClickEvent;
import ru.valvonex.client.screensimpl.screentabularlanding.TabularLandingScreen;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.screentabularlanding.R;
import ru.valvonex.tools.StringResourceWrapper;

public class TabularLandingNavigationInteractor extends BaseNavigationInteractor {
    public ChatInitData.From from;

    @Inject
    public TabularLandingNavigationInteractor(
            Navigator navigator,
            StringResourceWrapper strings
    ) {
        super(navigator);

        // The tabular landing is closed before the auth screen opens, and only when it is the
        // current screen, so another screen on top is never closed.
        registerInputHandler(LandingSignInClickEvent.class, event -> {
            if (mNavigator.isCurrentScreen(TabularLandingScreen.class)) {
                mNavigator.closeCurrentFragment();
            }

            mNavigator.showAuthScreen();

        });

        // The event's subscription id, certificate id, source and promo code are passed unchanged
        // to the tutorial screen.
        registerInputHandler(LandingActivateCertificateClickEvent.class, event -> mNavigator.showTutorialScreen(
                event.subscriptionId, event.certificateId, event.from, event.promocode));

        registerInputHandler(LandingAccentButtonClickEvent.class, event -> {
            LandingAccentButtonClickEvent.ActionOnclick action = event.action;

            // NONE is an explicit no-op. A null action throws when the enum is switched on.
            switch (action) {
                case NONE: {
                    break;
                }
                case CLOSE_SCREEN: {
                    mNavigator.closeCurrentFragment();
                    break;
                }
                case QR_SCAN: {
                    mNavigator.showQrScan();
                    break;
                }
                case SUPPORT_CHAT: {
                    // The chat opens with the default question text taken from string resources,
                    // and with the event's source.
                    mNavigator.showSupportChat(event.from, strings.getString(R.string.default_question_to_support));
                    break;
                }
            }
        });
    }

    public void goToSegmentedLanding(LandingInitData initData) {
        // Showing the landing inside one navigator transaction groups its screen changes together.
        mNavigator.doInOneTransaction(nav -> nav.showLanding(initData));
    }
}
