/*
 * Builds the subscription management screen's GupState from an already built SubscriptionState and
 * ProductOptionsState. It sets the name, the background URL and a title formatted with the name,
 * then picks the title and description for the subscription options block. It also writes the
 * option count into the passed SubscriptionState, so the caller's object is changed as a side
 * effect.
 */
package ru.valvonex.client.screens.factory;

import javax.inject.Inject;

import ru.valvonex.appivicore.R;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.models.screen.state.ProductOptionsState;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public class SubscriptionManagementStateFactory {

    public final StringResourceWrapper mStrings;

    @Inject
    public SubscriptionManagementStateFactory(final StringResourceWrapper strings) {
        mStrings = strings;
    }

    public GupState create(final String name, final String subscriptionBackfroundUrl, final SubscriptionState subscriptionState,
                           final ProductOptionsState productOptionsState) {

        final String title = mStrings.getString(R.string.subscription_management_title, name);
        final GupState gupState = new GupState(subscriptionState, productOptionsState);
        gupState.subscriptionName = name;
        gupState.subscriptionBackfroundUrl = subscriptionBackfroundUrl;
        gupState.title = title;

        // getLength supplies the count that decides below whether a "change subscription" title
        // applies.
        final int subscriptionOptionsCount = ArrayUtils.getLength(productOptionsState.subscriptionOptions);
        subscriptionState.optionCount = subscriptionOptionsCount;
        final String subscriptionOptionsTitle;
        final String subscriptionOptionsDescription;
        // With an active subscription and more than one option, the title offers a change. With
        // one option or none, Android-paid subscriptions get an empty title and the others get a
        // renew title. The description is the change-subscription text in every active case.
        if (subscriptionState.hasActiveSubscription) {
            if (subscriptionOptionsCount > 1) {
                subscriptionOptionsTitle = mStrings.getString(R.string.subscription_management_change_subscription_title);
            } else {
                if (subscriptionState.psMethod == PsMethod.ANDROID) {
                    subscriptionOptionsTitle = "";
                } else {
                    subscriptionOptionsTitle = mStrings.getString(R.string.subscription_management_renew);
                }
            }
            subscriptionOptionsDescription = mStrings.getString(R.string.subscription_management_change_subscription_description);
        } else if (subscriptionState.isOverdue) {
            subscriptionOptionsTitle = mStrings.getString(R.string.subscription_management_buy_new_subscription_title);
            subscriptionOptionsDescription = mStrings.getString(R.string.subscription_management_buy_new_subscription_description);
        } else {
            subscriptionOptionsTitle = mStrings.getString(R.string.subscription_management_buy_new_subscription_title);
            subscriptionOptionsDescription = mStrings.getString(R.string.subscription_management_buy_new_subscription_description);
        }
        gupState.subscriptionOptionsTitle = subscriptionOptionsTitle;
        gupState.subscriptionOptionsDescription = subscriptionOptionsDescription;
        return gupState;
    }
}
