/*
 * Drives the legal-terms step of the auth flow. Each button first reports an analytics event
 * through the inherited rocket helpers and then acts. The policy and agreement buttons wait for
 * version info and pass the view a localized link string. The primary button moves on to the next
 * screen according to the auth type in the shared auth context.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.policy;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.constants.AuthType;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthPolicyPresenterImpl extends AuthPolicyPresenter {

    final StringResourceWrapper mStringResourceWrapper;

    /**
     * Stores the collaborators in fields inherited from the base presenter, except the string
     * wrapper, which is declared here.
     */
    public AuthPolicyPresenterImpl(final Navigator              navigator,
                                   final VersionInfoProvider.Runner runner,
                                   final StringResourceWrapper  stringResourceWrapper,
                                   final AuthContext            authContext,
                                   final Rocket                 rocket) {
        mNavigator = navigator;
        mRunner = runner;
        mStringResourceWrapper = stringResourceWrapper;
        mAuthContext = authContext;
        mRocket = rocket;
    }

    @Override
    public void rocketPageImpression(final String screenId) {
        rocketPageImpression("legal", screenId);
    }

    @Override
    public void onPolicyClick(final String screenId) {
        rocketOtherButtonClicked("confidential_agreement", screenId);
        mRunner.withVersion((verResponse, versionInfo) -> {
            // The paywall flag picks the link: true gives the international policy string, false
            // the regular one.
            final int title = versionInfo.paywall ? R.string.link_policy_international : R.string.link_policy;
            mView.showAgreement(mStringResourceWrapper.getString(title));
        });
    }

    @Override
    public void onAgreementClick(final String screenId) {
        rocketOtherButtonClicked("user_agreement", screenId);
        mRunner.withVersion((verResponse, versionInfo) -> {
            // Same paywall rule as the policy link, applied to the user agreement strings.
            final int title = versionInfo.paywall ? R.string.link_agreement_international : R.string.link_agreement;
            mView.showAgreement(mStringResourceWrapper.getString(title));
        });
    }


    @Override
    public void onActionButtonClick(final String screenId) {
        rocketPrimaryButtonClicked("agreed", screenId);
        // Only the email auth type goes on to password registration; any other auth type goes to
        // the phone code screen. The same auth context object is handed on to the next screen.
        if (mAuthContext.authType == AuthType.EMAIL) {
            mNavigator.showRegisterFragment(mAuthContext);
        } else {
            mNavigator.showPhoneCodeFragment(mAuthContext);
        }
    }


    @Override
    public void dispose() {

    }
}
