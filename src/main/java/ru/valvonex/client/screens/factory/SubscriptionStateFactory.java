/*
 * Converts a SubscriptionStatus into a SubscriptionState for the UI. When the status has an active
 * or inactive subscription, the state gets a title, status flags, payment methods, a localized
 * renewal-method text, card details and card availability. Otherwise an empty state is made. In
 * both cases the raw status is attached to the result.
 */
package ru.valvonex.client.screens.factory;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.valvonex.appivicore.R;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BankCardStatus;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.subscription.SubscriptionStatus;
import ru.valvonex.models.screen.state.BankCardState;
import ru.valvonex.client.screens.state.SubscriptionState;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.UiKitBankCardSystem;

public class SubscriptionStateFactory {

    public final StringResourceWrapper mStrings;

    @Inject
    public SubscriptionStateFactory(StringResourceWrapper strings) {
        mStrings = strings;
    }

    public SubscriptionState create(VersionInfo versionInfo, SubscriptionStatus subscriptionStatus, boolean hasCardPsAccount) {
        SubscriptionState state;

        // When neither flag is set there is nothing to show, so only the empty state is built and
        // versionInfo and hasCardPsAccount are not read.
        if (subscriptionStatus.hasActiveSubscription || subscriptionStatus.hasInactiveSubscription) {
            String title = subscriptionStatus.getTitle();
            state = new SubscriptionState(title);

            state.hasActiveSubscription = subscriptionStatus.hasActiveSubscription;
            state.hasInactiveSubscription = subscriptionStatus.hasInactiveSubscription;
            state.isRenewEnabled = subscriptionStatus.isRenewEnabled;
            state.status = subscriptionStatus.getStatusComment();
            state.hasProblemWithSubscription = subscriptionStatus.hasProblemWithSubscription();
            state.hasProblemWithSubscriptionShort = subscriptionStatus.hasProblemWithSubscriptionShort();
            state.isOverdue = subscriptionStatus.isOverdue;
            state.psMethod = subscriptionStatus.psMethod;
            PsMethod renewablePs = subscriptionStatus.renewalPsMethod;
            state.renewalPsMethod = renewablePs;
            // Stays empty when the status has no renewal payment method.
            String psMethodTitle = "";
            if (renewablePs != null) {
                int res;
                String displayName;
                switch (renewablePs) {
                    case CARD:
                        res = R.string.subscription_management_bank_card_extension_message;
                        displayName = "";
                        break;
                    case CERTIFICATE:
                        res = R.string.subscription_management_certificate_extension_message;
                        displayName = "";
                        break;
                    case WINDOWS:
                        res = R.string.subscription_management_windows_extension_message;
                        displayName = "";
                        break;
                    case ANDROID:
                        res = R.string.subscription_management_google_play_extension_message;
                        displayName = "";
                        break;
                    case IVI:
                        res = R.string.subscription_management_ivi_account_extension_message;
                        displayName = "";
                        break;
                    case IOS:
                        res = R.string.subscription_management_app_store_extension_message;
                        displayName = "";
                        break;
                    case SMS:
                        res = R.string.subscription_management_sms_extension_message;
                        displayName = "";
                        break;
                    case EXTERNAL:
                        res = R.string.subscription_management_external_extension_message;
                        displayName = subscriptionStatus.displayName;
                        break;
                    // Any method not listed above falls back to the external message together with
                    // the status display name.
                    default:
                        res = R.string.subscription_management_external_extension_message;
                        displayName = subscriptionStatus.displayName;
                        break;
                }
                // An empty or null display name selects the plain resource; otherwise the name is
                // passed as a format argument. For example, CARD has displayName "" and gets the
                // bare card message, while EXTERNAL with displayName "X" gets the external message
                // formatted with X.
                psMethodTitle = TextUtils.isEmpty(displayName)
                        ? mStrings.getString(res) : mStrings.getString(res, displayName);
            }
            state.psMethodTitle = psMethodTitle;

            BankCardStatus cardStatus = subscriptionStatus.cardStatus;
            // Without a card status, cardState is null; otherwise the card fields are copied and
            // the card system name is derived from the card's ps type via
            // UiKitBankCardSystem.fromPsType.
            BankCardState cardState = cardStatus != null
                    ? BankCardState.create(cardStatus.accountId, cardStatus.bank, cardStatus.cardNumber,
                    cardStatus.expiryDate,
                    cardStatus.expiring, cardStatus.expired, UiKitBankCardSystem.fromPsType(cardStatus.psType).name())
                    : null;
            state.cardState = cardState;
            state.psMethodIconName = subscriptionStatus.psMethodIconName;
            // Cards count as enabled unless the version parameters turn them off;
            // versionInfo.parameters is dereferenced here, so it must be non-null in this branch.
            state.cardsEnabled = !versionInfo.parameters.turn_off_cards_on_version;
            state.hasCardPsAccounts = hasCardPsAccount;
        } else {
            state = new SubscriptionState();
        }

        // Set after the branch so both the filled and the empty state carry the original status.
        state.subscriptionStatus = subscriptionStatus;

        return state;
    }
}
