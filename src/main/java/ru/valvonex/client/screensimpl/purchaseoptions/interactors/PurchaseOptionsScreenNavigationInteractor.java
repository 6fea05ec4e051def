package ru.valvonex.client.screensimpl.purchaseoptions.interactors;

import androidx.core.util.Pair;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.initdata.PaymentInitData;

/**
 * Presenter-scoped, so one instance and its availability flag are shared within that scope.
 */
@BasePresenterScope
public class PurchaseOptionsScreenNavigationInteractor extends BaseNavigationInteractor {

    /**
     * Boxed Boolean, starting as false. It is only updated when an availability check result
     * arrives.
     */
    public Boolean mIsInaccessible = false;
    public NavigationContext mNavigationContext = NavigationContext.FROM_SOMEWHERE;

    @Inject
    public PurchaseOptionsScreenNavigationInteractor(Navigator navigator, UserController userController) {
        super(navigator);

        // The chosen option's content payment (as the quality choice screen opens an option).
        registerInputHandler(NavigatorPurchaseParams.class, navigatorPurchaseParams -> {
            final PurchaseOption option = navigatorPurchaseParams.purchaseOption;
            final PaymentInitData data = new PaymentInitData();
            data.setType(option.object_type == ObjectType.SEASON ? PaymentInitData.Type.SEASON : PaymentInitData.Type.FILM);
            data.setNavigationContext(NavigationContext.PAYMENT_CONTENT_FROM_CONTENT);
            data.setContentId(option.object_id);
            data.setContentType(option.object_type);
            data.setQuality(option.quality);
            data.setOwnershipType(option.ownership_type);
            data.setDuration(option.duration);
            data.setDisplayedContentTitle(navigatorPurchaseParams.subTitle);
            mNavigator.showPaymentContent(data);
        });
    }

    /**
     * param.first being true means available, so the flag stores its negation. param.first must be
     * non-null, or unboxing throws.
     */
    public final void setAvailability(Pair<Boolean, String> param) {
        mIsInaccessible = !param.first;
        String message = param.second;
    }

    /**
     * Navigation input: the chosen option, its content and the content's title (subTitle).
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
