/*
 * Navigation interactor for the purchase options screen that tracks whether the chosen option is
 * inaccessible to the user. On construction it registers a handler for NavigatorPurchaseParams
 * input. When the option's V2 availability list is non-empty, the handler asks the user controller
 * about the content and option pair, and the answer is stored through setAvailability.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.interactors;

import androidx.core.util.Pair;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;

@BasePresenterScope
public class PurchaseOptionsScreenNavigationInteractor extends BaseNavigationInteractor {

    /**
     * Starts false and changes only when an availability answer arrives; input with an empty list
     * leaves the previous value in place.
     */
    public Boolean mIsInaccessible = false;
    public NavigationContext mNavigationContext = NavigationContext.FROM_SOMEWHERE;

    @Inject
    public PurchaseOptionsScreenNavigationInteractor(Navigator navigator, UserController userController) {
        super(navigator);

        registerInputHandler(NavigatorPurchaseParams.class, navigatorPurchaseParams -> {
            // An empty availability list skips the request entirely, so no answer arrives for that
            // input.
            if (!navigatorPurchaseParams.purchaseOption.getAvailableListV2().isEmpty()) {
                // Every emitted answer goes to setAvailability, so a later answer overwrites an
                // earlier one.
                userController.isAvailableDetailsV2ScreenChange(new Pair<>(navigatorPurchaseParams.content, navigatorPurchaseParams.purchaseOption))
                        .subscribe(this::setAvailability);
            }
        });
    }

    /**
     * The flag is the inverse of the first element. An answer of (true, text) sets it to false,
     * and (false, text) sets it to true.
     */
    public final void setAvailability(Pair<Boolean, String> param) {
        mIsInaccessible = !param.first;
        String message = param.second;
    }

    /**
     * Input payload for the handler registered in the constructor; only the option, subtitle and
     * content are kept.
     */
    public static class NavigatorPurchaseParams {
        public final PurchaseOption purchaseOption;
        public final String subTitle;
        public final IContent content;
        public NavigatorPurchaseParams(PurchaseOption purchaseOption, IContent content, String message, String subTitle) {
            this.purchaseOption = purchaseOption;
            this.content = content;
            this.subTitle = subTitle;
        }
    }
}
