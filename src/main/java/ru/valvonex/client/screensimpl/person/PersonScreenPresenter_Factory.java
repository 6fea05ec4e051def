/*
 * Builds PersonScreenPresenter instances for dependency injection by keeping one Provider for each
 * presenter dependency and pulling a value from each when an instance is requested. The
 * constructor only stores the eight providers, so nothing is resolved until get() runs, and every
 * get() call resolves them again. Each call constructs a separate presenter from whatever the
 * providers return at that moment.
 */
package ru.valvonex.client.screensimpl.person;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.person.PersonInfoInteractor;
import ru.valvonex.client.appcore.interactor.person.PersonVideosInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.person.interactor.PersonNavigationInteractor;
import ru.valvonex.client.screensimpl.person.interactor.PersonRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonScreenPresenter_Factory implements Factory<PersonScreenPresenter> {
    /**
     * All eight provider fields are public and final and are assigned once in the constructor, so
     * a factory always builds from the same set of sources.
     */
    public final Provider<PersonVideosInteractor> mPersonVideosRequestInteractorProvider;

    public final Provider<PersonInfoInteractor> mPersonInfoRequestInteractorProvider;

    public final Provider<SubscriptionController> mSubscriptionControllerProvider;

    public final Provider<PersonNavigationInteractor> mPersonNavigationInteractorProvider;

    public final Provider<PersonRocketInteractor> mPersonRocketInteractorProvider;

    public final Provider<ScreenResultProvider> mScreenResultProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    /**
     * The constructor does no null checks: a null provider is accepted here and fails only with a
     * NullPointerException once get() reaches it.
     */
    public PersonScreenPresenter_Factory(Provider<PersonVideosInteractor> mPersonVideosRequestInteractorProvider,
                                         Provider<PersonInfoInteractor> mPersonInfoRequestInteractorProvider,
                                         Provider<SubscriptionController> mSubscriptionControllerProvider,
                                         Provider<PersonNavigationInteractor> mPersonNavigationInteractorProvider,
                                         Provider<PersonRocketInteractor> mPersonRocketInteractorProvider,
                                         Provider<ScreenResultProvider> mScreenResultProvider,
                                         Provider<Navigator> navigatorProvider,
                                         Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        this.mPersonVideosRequestInteractorProvider = mPersonVideosRequestInteractorProvider;
        this.mPersonInfoRequestInteractorProvider = mPersonInfoRequestInteractorProvider;
        this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
        this.mPersonNavigationInteractorProvider = mPersonNavigationInteractorProvider;
        this.mPersonRocketInteractorProvider = mPersonRocketInteractorProvider;
        this.mScreenResultProvider = mScreenResultProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    }

    @Override
    public final PersonScreenPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in this order. If
        // one of them throws, the later ones are never called and no presenter is created. Each
        // argument's position must match the PersonScreenPresenter constructor's parameters, with
        // the videos interactor first and the error handler eighth and last.
        return new PersonScreenPresenter(mPersonVideosRequestInteractorProvider.get(), mPersonInfoRequestInteractorProvider.get(), mSubscriptionControllerProvider.get(), mPersonNavigationInteractorProvider.get(), mPersonRocketInteractorProvider.get(), mScreenResultProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get());
    }
}
