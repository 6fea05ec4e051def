/*
 * Turns onboarding screen events into navigation calls: the constructor registers one handler per
 * event class with the base interactor, so each incoming event of a registered type runs its
 * lambda. The subscription, go-to-main and OpenMainPageTag events navigate at once, the last two
 * both to the catalog. The agreement event reads the join symbol first, then waits for the
 * version-info runner, builds the link from string resources, and only then opens the web
 * agreement screen. All handlers capture the same navigator and string wrapper.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screens.event.AgreementClickEvent;
import ru.valvonex.client.screens.event.GoToMainClickEvent;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.screenmtsonboarding.R;
import ru.valvonex.tools.StringResourceWrapper;

public class MtsOnboardingNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public MtsOnboardingNavigationInteractor(Navigator navigator,
                                             StringResourceWrapper stringResourceWrapper,
                                             VersionInfoProvider.Runner versionInfoProvider
    ) {
        super(navigator);

        registerInputHandler(AboutSubscriptionClickEvent.class, event -> navigator.goToWebAboutSubscriptionScreen());
        registerInputHandler(GoToMainClickEvent.class, event -> navigator.goToCatalogScreen());
        registerInputHandler(OpenMainPageTag.class, event -> navigator.goToCatalogScreen());
        registerInputHandler(AgreementClickEvent.class, event -> {
            String textJoin = stringResourceWrapper.getString(R.string.symbol_join);
            // The link is built inside this callback because the agreement url depends on the
            // version info (paywall or not, as the agreements dialog chooses it). Nothing
            // navigates until that callback runs.
            versionInfoProvider.withVersion((appVersion, versionInfo) -> {
                // Appends the terms title as a "name" query parameter to the agreement url
                String baseAgreementUrl = stringResourceWrapper.getString(versionInfo.paywall ? R.string.pw_agreement_url : R.string.agreement_url);
                StringBuilder agreementLinkBuilder = new StringBuilder(baseAgreementUrl);
                // A url that already has a query gets the join symbol before the new parameter,
                // and one without a query gets '?'. So a base url with no '?' ends up as
                // base?name=<encoded title>.
                if (baseAgreementUrl.contains("?")) {
                    agreementLinkBuilder.append(textJoin);
                } else {
                    agreementLinkBuilder.append("?");
                }
                String oferta;
                try {
                    // URLEncoder uses form encoding, so a space in the title becomes '+' and
                    // reserved characters become percent escapes.
                    oferta = URLEncoder.encode(stringResourceWrapper.getString(R.string.mts_onboarding_terms_title), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Every JVM must support UTF-8, so this branch only rethrows the checked
                    // exception as an unchecked one.
                    throw new IllegalStateException(e);
                }
                agreementLinkBuilder.append("name=");
                agreementLinkBuilder.append(oferta);
                navigator.goToWebAgreementScreen(agreementLinkBuilder.toString());
            });
        });
    }

    /**
     * Empty type whose registered handler opens the catalog, the same as GoToMainClickEvent.
     */
    public static class OpenMainPageTag {
    }
}
