/*
 * Builds FinishPurchasePresenterImpl instances for Dagger from thirteen providers. They cover
 * navigation, user state, strings, analytics, screen results, the purchase option and purchase,
 * the content and collection info, two flags, and an error code and message. The constructor
 * stores providers only. get resolves each one in turn and passes the values to the presenter
 * constructor, building a new presenter on every call.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class FinishPurchasePresenterImpl_Factory implements Factory<FinishPurchasePresenterImpl> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<UserController> userControllerProvider;
    private final Provider<StringResourceWrapper> stringsProvider;
    private final Provider<Rocket> rocketProvider;
    private final Provider<ScreenResultProvider> resultProvider;
    private final Provider<PurchaseOption> purchaseOptionProvider;
    private final Provider<IviPurchase> iviPurchaseProvider;
    private final Provider<IContent> contentProvider;
    private final Provider<CollectionInfo> collectionInfoProvider;
    /**
     * wasSubscriptionProvider and wasPurchasedProvider have the same type, so only their position
     * tells them apart. Swapping them in the fields, the constructor or get would still compile
     * but would exchange the two flags.
     */
    private final Provider<Boolean> wasSubscriptionProvider;
    private final Provider<Boolean> wasPurchasedProvider;
    private final Provider<Integer> errorCodeProvider;
    private final Provider<String> errorMessageProvider;

    public FinishPurchasePresenterImpl_Factory(Provider<Navigator> navigatorProvider,
                                               Provider<UserController> userControllerProvider,
                                               Provider<StringResourceWrapper> stringsProvider,
                                               Provider<Rocket> rocketProvider,
                                               Provider<ScreenResultProvider> resultProvider,
                                               Provider<PurchaseOption> purchaseOptionProvider,
                                               Provider<IviPurchase> iviPurchaseProvider,
                                               Provider<IContent> contentProvider,
                                               Provider<CollectionInfo> collectionInfoProvider,
                                               Provider<Boolean> wasSubscriptionProvider,
                                               Provider<Boolean> wasPurchasedProvider,
                                               Provider<Integer> errorCodeProvider,
                                               Provider<String> errorMessageProvider) {
        // Each provider is kept as given; none is called here, so creating the factory resolves no
        // dependency.
        this.navigatorProvider = navigatorProvider;
        this.userControllerProvider = userControllerProvider;
        this.stringsProvider = stringsProvider;
        this.rocketProvider = rocketProvider;
        this.resultProvider = resultProvider;
        this.purchaseOptionProvider = purchaseOptionProvider;
        this.iviPurchaseProvider = iviPurchaseProvider;
        this.contentProvider = contentProvider;
        this.collectionInfoProvider = collectionInfoProvider;
        this.wasSubscriptionProvider = wasSubscriptionProvider;
        this.wasPurchasedProvider = wasPurchasedProvider;
        this.errorCodeProvider = errorCodeProvider;
        this.errorMessageProvider = errorMessageProvider;
    }

    @Override
    public FinishPurchasePresenterImpl get() {
        // Each provider is asked exactly once per call, in the order listed. Argument order must
        // match the presenter constructor, because the paired Boolean arguments cannot be checked
        // by type.
        return new FinishPurchasePresenterImpl(navigatorProvider.get(),
                userControllerProvider.get(),
                stringsProvider.get(),
                rocketProvider.get(),
                resultProvider.get(),
                purchaseOptionProvider.get(),
                iviPurchaseProvider.get(),
                contentProvider.get(),
                collectionInfoProvider.get(),
                wasSubscriptionProvider.get(),
                wasPurchasedProvider.get(),
                errorCodeProvider.get(),
                errorMessageProvider.get());
    }
}
