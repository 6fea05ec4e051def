/*
 * Routes bundle-screen navigation requests by payload type. The constructor registers handlers
 * with the base class so that a purchase request, a collection or long-click content data each
 * opens its own Navigator screen.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData;

public class BundleNavigationInteractor extends BaseNavigationInteractor {

    /**
     * Carries the purchase option and subtitle that the buy-screen handler passes on to Navigator.
     */
    public static class NavigatorPurchaseParams {
        public final PurchaseOption purchaseOption;
        public final String subTitle;

        public NavigatorPurchaseParams(PurchaseOption purchaseOption, String title, String subTitle) {
            this.purchaseOption = purchaseOption;
            this.subTitle = subTitle;

        }
    }

    @Inject
    public BundleNavigationInteractor(Navigator navigator, UserController userController) {
        super(navigator);

        // The user check runs inside the lambda, so isCurrentUserIvi is read when a request is
        // handled, not when the interactor is built.
        registerInputHandler(NavigatorPurchaseParams.class,
                navigatorPurchaseParams -> navigator.showBundleBuyScreenImpl(
                        navigatorPurchaseParams.purchaseOption,
                        navigatorPurchaseParams.subTitle, userController.isCurrentUserIvi()
                ));


        // Collections and long-click data go straight to Navigator through method references.
        registerInputHandler(CollectionInfo.class, navigator::showCollection);
        registerInputHandler(LongClickContentScreenInitData.class, navigator::showLongClickContent);
    }
}
