/*
 * Turns an array of purchase options into the state for the product options screen. The code
 * filters out options that should not be offered, sorts the rest by ascending price and converts
 * each through SubscriptionOptionStateInteractor. The price of the last plain commercial option is
 * the reference for discounts. Whether the user already holds an active subscription is decided
 * from the first option's object via UserController. Each create call also records any change-card
 * option it sees, for later retrieval through getChangeCardOption.
 */
package ru.valvonex.client.screens.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.state.ProductOptionsState;
import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class ProductOptionsStateInteractor {
    public final SubscriptionOptionStateInteractor mSubscriptionOptionStateInteractor;
    /**
     * Written only inside create when an option has isChangeCard set and read by
     * getChangeCardOption; a later create whose options contain no change-card option leaves the
     * previous value in place.
     */
    public volatile PurchaseOption mChangeCardOption;
    public final UserController mUserController;

    @Inject
    public ProductOptionsStateInteractor(final SubscriptionOptionStateInteractor subscriptionOptionStateInteractor,
                                         final UserController userController) {
        mSubscriptionOptionStateInteractor = subscriptionOptionStateInteractor;
        mUserController = userController;
    }

    /**
     * Clears isAccent on every element first, so that at most one tile, the one ArrayUtils.find
     * returns for the matching view type, ends up accented; if none matches, all stay unaccented.
     */
    public static void setSubscriptionOptionAccent(@NonNull final SubscriptionOptionState[] subscriptionOptions, final int typeToSet) {
        for (SubscriptionOptionState subscriptionOption : subscriptionOptions) {
            subscriptionOption.isAccent = false;
        }

        final SubscriptionOptionState subscriptionToAccent = ArrayUtils.find(subscriptionOptions, s -> s.offerTileViewType == typeToSet);
        if (subscriptionToAccent != null) {
            subscriptionToAccent.isAccent = true;
        }
    }

    /**
     * When ArrayUtils.isEmpty reports the array empty, no filtering or user lookup happens and an
     * empty state is returned.
     */
    public ProductOptionsState create(final PurchaseOption[] options, final boolean isFromWatchPage) {
        if (!ArrayUtils.isEmpty(options)) {
            final List<PurchaseOption> purchaseOptions = new ArrayList<>();
            PurchaseOption latestCommercialSubscriptionOption = null;
            final boolean hasTrialOption = ArrayUtils.contains(options, PurchaseOption::isTrial);
            // Only options[0].object_id is checked, so all options in the array are treated as
            // belonging to the same product.
            final boolean isUpdatePossible = mUserController.getActiveSubscriptionById(options[0].object_id) != null;
            for (final PurchaseOption purchaseOption : options) {
                if (purchaseOption.isChangeCard) {
                    mChangeCardOption = purchaseOption;
                }
                // Overwritten on each match, so after the loop this holds the last option in array
                // order that is not a trial, has a positive price and is not a long subscription.
                if (!purchaseOption.isTrial() && purchaseOption.getPriceValue() > 0
                        && !purchaseOption.isLongSubscription) {
                    latestCommercialSubscriptionOption = purchaseOption;
                }
                // Because latestCommercialSubscriptionOption was just set to the current option
                // above, the equality below holds for each non-trial, priced, non-long option at
                // the moment it is checked, so all of them are dropped when a trial exists and no
                // subscription is active.
                if ((!purchaseOption.isTrial() || purchaseOption.isIntroductoryOffer()) && purchaseOption.getPriceValue() > 0) {
                    // не добавляем подписку без сведений о стоимости;
                    // коммерская опция недоступна, пока есть триальная опция и нет активной подписки;
                    // вводное предложение не показываем, если пользователь уже имеет активную подписку
                    boolean isInvalidCommercialOption = hasTrialOption
                            && purchaseOption == latestCommercialSubscriptionOption
                            && !isUpdatePossible;
                    boolean isInvalidIntroductoryOption = purchaseOption.isIntroductoryOffer()
                            && isUpdatePossible;
                    if (!isInvalidCommercialOption && !isInvalidIntroductoryOption) {
                        purchaseOptions.add(purchaseOption);
                    }
                }
            }

            // The reference option is dereferenced below to get the commercial price, so create
            // requires at least one plain commercial option in the input.
            Assert.assertNotNull(latestCommercialSubscriptionOption);

            // Ascending by price, so index 0 below is the cheapest kept option and supplies the
            // upsale flag and the purchasing title.
            Collections.sort(purchaseOptions, (a, b) -> Float.compare(a.getPriceValue(), b.getPriceValue()));

            final float commercialPrice = latestCommercialSubscriptionOption.getPriceValue();
            final SubscriptionOptionState[] subscriptionOptions = new SubscriptionOptionState[purchaseOptions.size()];
            for (int i = 0; i < purchaseOptions.size(); i++) {
                subscriptionOptions[i] = mSubscriptionOptionStateInteractor.create(purchaseOptions.get(i), commercialPrice);
            }

            final ProductOptionsState productOptionsState = new ProductOptionsState(subscriptionOptions,
                    isFromWatchPage
            );
            productOptionsState.isUpsale = ArrayUtils.notEmpty(purchaseOptions.get(0).upsale_purchases);
            productOptionsState.purchasingSubscriptionTitle = purchaseOptions.get(0).object_title;
            if (productOptionsState.isUpsale) {
                // Only the first upsale purchase of the cheapest option provides the current
                // subscription title.
                productOptionsState.currentSubscriptionTitle = purchaseOptions.get(0).upsale_purchases[0].getObjectTitle();
            }
            setSubscriptionOptionAccent(productOptionsState.subscriptionOptions, 12);
            return productOptionsState;
        } else {
            return new ProductOptionsState(new SubscriptionOptionState[0], isFromWatchPage);
        }
    }

    @Nullable
    public PurchaseOption getChangeCardOption() {
        return mChangeCardOption;
    }
}
