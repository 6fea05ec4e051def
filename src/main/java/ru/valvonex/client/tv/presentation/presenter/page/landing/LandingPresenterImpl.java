/*
 * Presents the landing page that promotes a subscription. Once version info arrives, a user with
 * an active subscription has the landing page removed through the navigator. Any other user gets
 * one of two fixed five-item feature lists, picked by the paywall flag, together with whether a
 * user is signed in. The click handlers open the manage, buy, login or certificate screens, based
 * on the user controller's state at the moment of each click.
 */
package ru.valvonex.client.tv.presentation.presenter.page.landing;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.R;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.models.VersionInfo;

public final class LandingPresenterImpl extends LandingPresenter {
    private final VersionInfoProvider.Runner mRunner;
    private final Navigator                  mNavigator;
    private final UserController             mUserController;

    LandingPresenterImpl(final VersionInfoProvider.Runner runner,
                         final Navigator navigator,
                         final UserController userController) {
        mRunner = runner;
        mNavigator = navigator;
        mUserController = userController;
    }

    /**
     * True when the controller holds a user object; the view receives this next to the feature
     * list.
     */
    private boolean hasIviUser() {
        return mUserController.getIviUser() != null;
    }

    @Override
    public void initialize(Void param) {
        mRunner.withVersion((version, versionInfo) -> {
            // The subscription check runs inside the callback, so it sees the state when version
            // info arrives, not when initialize is called.
            if (mUserController.hasActiveSubscription()) {
                // The paywall flag is passed on, so the navigator can act on it while removing the
                // page.
                mNavigator.removeLandingPage(versionInfo.paywall, true);
            } else {
                // Both lists use the same five drawables in a different order; the paywall list
                // uses two titles the other list does not.
                if (versionInfo.paywall) {
                    List<LandingModel> landingItems = Arrays.asList(
                            new LandingModel(R.drawable.landing_feature_first, R.string.landing_financial_aid_title),
                            new LandingModel(R.drawable.landing_feature_all, R.string.landing_subscription_features),
                            new LandingModel(R.drawable.landing_feature_3d, R.string.landing_certificate_features),
                            new LandingModel(R.drawable.landing_feature_act, R.string.landing_one_tariff_features),
                            new LandingModel(R.drawable.landing_feature_quality, R.string.landing_quality_features));
                    mView.setData(landingItems, hasIviUser());
                } else {
                    List<LandingModel> landingItems = Arrays.asList(
                            new LandingModel(R.drawable.landing_feature_3d, R.string.landing_certificate_features),
                            new LandingModel(R.drawable.landing_feature_first, R.string.landing_feature_title),
                            new LandingModel(R.drawable.landing_feature_act, R.string.landing_one_tariff_features),
                            new LandingModel(R.drawable.landing_feature_quality, R.string.landing_quality_features),
                            new LandingModel(R.drawable.landing_feature_all, R.string.landing_financial_aid_features_short));
                    mView.setData(landingItems, hasIviUser());
                }
            }
        });
    }

    @Override
    public void onBuyClick() {
        // Subscribers go to the manage screen instead of a purchase screen.
        if (mUserController.hasActiveSubscription()) {
            mNavigator.showManageIviPlusFragment();
        } else if (mUserController.getCurrentUser().getMinSubscriptionOption() != null) {
            mNavigator.showBuyIviPlusFragment(GrootConstants.From.SVOD_PAGE, null, null, null, null);
        }
    }

    @Override
    public void onHasSubscriptionClick() {
        // A new default AuthContext is created for every click.
        mNavigator.showAuthLoginFragment(new ru.valvonex.models.screen.AuthContext());
    }

    @Override
    public void onActivateCertificateClick() {
        mNavigator.showActivateCertificateFragment(false);
    }

    @Override
    public void dispose() {

    }

}
