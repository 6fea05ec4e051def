/*
 * Dagger factory that builds PurchasesScreenPresenter from thirteen dependency providers. The
 * constructor and create only store the providers; get() resolves each one at call time and passes
 * the values, in the order of the presenter constructor, to newInstance, which constructs a new
 * presenter. Because get() always constructs, any sharing implied by the presenter's scope
 * annotation has to be applied around this factory by the component.
 */
package ru.valvonex.client.screensimpl.purchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.interactor.billing.GetPurchasesInteractor;
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor;
import ru.valvonex.client.screensimpl.purchases.interactor.HideOrUnhidePurchaseInteractor;
import ru.valvonex.client.screensimpl.purchases.interactor.PaymentStatementInteractor;
import ru.valvonex.client.screensimpl.purchases.interactor.PurchaseScreenRocketInteractor;
import ru.valvonex.client.screensimpl.purchases.interactor.PurchasesNavigationInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class PurchasesScreenPresenter_Factory implements Factory<PurchasesScreenPresenter> {
    /**
     * One provider per presenter constructor parameter, declared in the same order; none of them
     * is queried until get().
     */
    public final Provider<Rocket> rocketProvider;

    /**
     * Despite its name, this holds a provider of ScreenResultProvider, not the result provider
     * itself; get() unwraps it.
     */
    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

    public final Provider<PurchasesNavigationInteractor> navigationInteractorProvider;

    public final Provider<UserlistMotivationInteractor> userlistMotivationInteractorProvider;

    public final Provider<PaymentStatementInteractor> paymentStatementInteractorProvider;

    public final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;

    public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

    public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    /**
     * Also a provider despite the name; it supplies the TimeProvider that the presenter stores as
     * the time source it uses to stamp its states.
     */
    public final Provider<TimeProvider> timeProvider;

    public final Provider<GetPurchasesInteractor> getPurchasesInteractorProvider;

    public final Provider<HideOrUnhidePurchaseInteractor> hideOrUnhidePurchaseInteractorProvider;

    public final Provider<PurchaseScreenRocketInteractor> purchaseScreenRocketInteractorProvider;

    /**
     * Only stores the thirteen providers. No dependency is created or checked here, so a provider
     * that cannot supply its value fails later, inside get().
     */
    public PurchasesScreenPresenter_Factory(Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider, Provider<PurchasesNavigationInteractor> navigationInteractorProvider, Provider<UserlistMotivationInteractor> userlistMotivationInteractorProvider, Provider<PaymentStatementInteractor> paymentStatementInteractorProvider, Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider, Provider<HandleDownloadInteractor> handleDownloadInteractorProvider, Provider<BaseScreenDependencies> baseScreenDependenciesProvider, Provider<TimeProvider> timeProvider, Provider<GetPurchasesInteractor> getPurchasesInteractorProvider, Provider<HideOrUnhidePurchaseInteractor> hideOrUnhidePurchaseInteractorProvider, Provider<PurchaseScreenRocketInteractor> purchaseScreenRocketInteractorProvider) {
        this.rocketProvider = rocketProvider;
        this.screenResultProvider = screenResultProvider;
        this.stringResourceWrapperProvider = stringResourceWrapperProvider;
        this.navigationInteractorProvider = navigationInteractorProvider;
        this.userlistMotivationInteractorProvider = userlistMotivationInteractorProvider;
        this.paymentStatementInteractorProvider = paymentStatementInteractorProvider;
        this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
        this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
        this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
        this.timeProvider = timeProvider;
        this.getPurchasesInteractorProvider = getPurchasesInteractorProvider;
        this.hideOrUnhidePurchaseInteractorProvider = hideOrUnhidePurchaseInteractorProvider;
        this.purchaseScreenRocketInteractorProvider = purchaseScreenRocketInteractorProvider;
    }

    @Override
    public PurchasesScreenPresenter get() {
        // Calls each provider exactly once per get(), left to right, so a provider that returns a
        // new object each time gives this presenter its own instance. The argument order must stay
        // aligned with newInstance's parameters. Adding a presenter dependency means adding a
        // field, a parameter to the constructor and to create, and a slot here.
        return newInstance(rocketProvider.get(), screenResultProvider.get(), stringResourceWrapperProvider.get(), navigationInteractorProvider.get(), userlistMotivationInteractorProvider.get(), paymentStatementInteractorProvider.get(), safeShowAdultContentInteractorProvider.get(), handleDownloadInteractorProvider.get(), baseScreenDependenciesProvider.get(), timeProvider.get(), getPurchasesInteractorProvider.get(), hideOrUnhidePurchaseInteractorProvider.get(), purchaseScreenRocketInteractorProvider.get());
    }

    /**
     * Static entry point used in place of the constructor, with the same effect: it returns a new
     * factory wrapping the given providers.
     */
    public static PurchasesScreenPresenter_Factory create(Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider, Provider<PurchasesNavigationInteractor> navigationInteractorProvider, Provider<UserlistMotivationInteractor> userlistMotivationInteractorProvider, Provider<PaymentStatementInteractor> paymentStatementInteractorProvider, Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider, Provider<HandleDownloadInteractor> handleDownloadInteractorProvider, Provider<BaseScreenDependencies> baseScreenDependenciesProvider, Provider<TimeProvider> timeProvider, Provider<GetPurchasesInteractor> getPurchasesInteractorProvider, Provider<HideOrUnhidePurchaseInteractor> hideOrUnhidePurchaseInteractorProvider, Provider<PurchaseScreenRocketInteractor> purchaseScreenRocketInteractorProvider) {
        return new PurchasesScreenPresenter_Factory(rocketProvider, screenResultProvider, stringResourceWrapperProvider, navigationInteractorProvider, userlistMotivationInteractorProvider, paymentStatementInteractorProvider, safeShowAdultContentInteractorProvider, handleDownloadInteractorProvider, baseScreenDependenciesProvider, timeProvider, getPurchasesInteractorProvider, hideOrUnhidePurchaseInteractorProvider, purchaseScreenRocketInteractorProvider);
    }

    /**
     * Builds a presenter directly from ready values, skipping the providers. Parameters follow the
     * presenter constructor exactly, and that constructor passes rocket, screenResultProvider and
     * baseScreenDependencies up to the base presenter.
     */
    public static PurchasesScreenPresenter newInstance(Rocket rocket, ScreenResultProvider screenResultProvider, StringResourceWrapper stringResourceWrapper, PurchasesNavigationInteractor navigationInteractor, UserlistMotivationInteractor userlistMotivationInteractor, PaymentStatementInteractor paymentStatementInteractor, SafeShowAdultContentInteractor safeShowAdultContentInteractor, HandleDownloadInteractor handleDownloadInteractor, BaseScreenDependencies baseScreenDependencies, TimeProvider timeProvider, GetPurchasesInteractor getPurchasesInteractor, HideOrUnhidePurchaseInteractor hideOrUnhidePurchaseInteractor, PurchaseScreenRocketInteractor purchaseScreenRocketInteractor) {
        // Values are passed by position; the declared parameter types all differ, so a reordered
        // argument list fails to compile rather than wiring the wrong dependency.
        return new PurchasesScreenPresenter(rocket, screenResultProvider, stringResourceWrapper, navigationInteractor, userlistMotivationInteractor, paymentStatementInteractor, safeShowAdultContentInteractor, handleDownloadInteractor, baseScreenDependencies, timeProvider, getPurchasesInteractor, hideOrUnhidePurchaseInteractor, purchaseScreenRocketInteractor);
    }
}
