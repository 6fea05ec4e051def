/*
 * Runs the unsubscription confirmation dialog. initialize keeps the caller's
 * UnsubscriptionDialogResult and, once the version runner supplies version info, picks the dialog
 * texts from the paywall flag and whether an active subscription exists. Proceed and cancel record
 * a Rocket click, set confirmed on that same result object and dismiss the dialog with it under
 * the key "unsubscription", while back only records a Rocket back event. All events share the page
 * and section built by rocketSection and rocketPage. initialize must run before either click
 * handler, or mUnsubscriptionDialogResult is still null.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.SubscriptionUtils;

public final class UnsubscriptionConfirmPresenterImpl extends UnsubscriptionConfirmPresenter {

    private final VersionInfoProvider.Runner mRunner;
    final UserController mUserController;
    private final DialogNavigator mDialogNavigator;
    final StringResourceWrapper mResources;
    private final Rocket mRocket;

    private UnsubscriptionDialogResult mUnsubscriptionDialogResult;

    /**
     * Package-private, so only code in this package, such as the factory, can build the presenter.
     */
    UnsubscriptionConfirmPresenterImpl(VersionInfoProvider.Runner runner,
                                       UserController userController,
                                       DialogNavigator dialogNavigator,
                                       StringResourceWrapper resources,
                                       Rocket rocket) {

        mRunner = runner;
        mUserController = userController;
        mDialogNavigator = dialogNavigator;
        mResources = resources;
        mRocket = rocket;
    }

    @Override
    public void initialize(UnsubscriptionDialogResult args) {
        mUnsubscriptionDialogResult = args;

        mRunner.withVersion((appVersion, versionInfo) -> {

            final boolean paywall = versionInfo.paywall;
            final IviPurchase subscription = mUserController.getActiveSubscription();
            final String text;
            // Four possible texts. For example, with an active subscription and paywall true, the
            // international subtitle is filled with the formatted finish_time. Without a
            // subscription, the matching inactive string is used and no date is needed.
            if (subscription != null) {
                text = mResources.getString(paywall ? R.string.unsubscribe_confirm_subtitle_international : R.string.unsubscribe_confirm_subtitle, SubscriptionUtils.formatSubscriptionLongDate(subscription.finish_time));
            } else {
                text = mResources.getString(paywall ? R.string.unsubscribe_confirm_subtitle_international_inactive : R.string.unsubscribe_confirm_subtitle_inactive);
            }

            // With paywall the fixed title goes first and the chosen text second; otherwise the
            // text takes the first slot, the second is null and the flag is true.
            if (paywall) {
                mView.setContent(mResources.getString(R.string.unsubscribe_confirm_title), text, false);
            } else {
                mView.setContent(text, null, true);
            }

        });

    }

    @Override
    public void onStart() {
        mRocket.sectionImpression(rocketSection(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage());
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onProceedClicked(String title) {
        mRocket.click(RocketUiFactory.primaryButton("disable_autorenew", title), rocketPage(), rocketSection());

        // The result object is mutated rather than replaced, so anyone holding the reference
        // passed to initialize sees confirmed set to true as well.
        mUnsubscriptionDialogResult.confirmed = true;
        mDialogNavigator.dismissDialogWithResult(mUnsubscriptionDialogResult, "unsubscription");
    }

    @Override
    public void onCancelClicked(String title) {
        mRocket.click(RocketUiFactory.otherButton("cancel", title), rocketPage(), rocketSection());

        mUnsubscriptionDialogResult.confirmed = false;
        mDialogNavigator.dismissDialogWithResult(mUnsubscriptionDialogResult, "unsubscription");
    }

    @Override
    public void onBackPressed() {
        // Only tracks the back press; the result's confirmed flag is left unchanged here.
        mRocket.back(rocketSection(), RocketEvent.Details.EMPTY, rocketPage());
    }

    private RocketUIElement rocketSection() {
        final String id = "confirmation";
        return RocketUiFactory.subscriptionCancelPopup(id, mResources.getString(R.string.unsubscribe_confirm_title));
    }

    private RocketUIElement rocketPage() {
        return RocketUiFactory.profilePage("gup", mResources.getString(R.string.subscription_screen_title));
    }
}
