/*
 * Supplies NewWatchAlsoNavigationInteractor objects by pulling a navigator, the watch-also
 * repository and a NewWatchAlsoRocketInteractor from three providers on each get. The rocket
 * interactor it needs is itself built by NewWatchAlsoRocketInteractor_Factory. The navigation
 * interactor made here is in turn an input of NewWatchAlsoBlockInteractor_Factory.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.WatchAlsoRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class NewWatchAlsoNavigationInteractor_Factory implements Factory<NewWatchAlsoNavigationInteractor> {
    public final Provider<Navigator> navigatorProvider;

    public final Provider<WatchAlsoRepository> watchAlsoRepositoryProvider;

    public final Provider<NewWatchAlsoRocketInteractor> rocketInteractorProvider;

    // Only create reaches this constructor; the three providers are kept unchanged for the life of
    // the factory.
    private NewWatchAlsoNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
            Provider<WatchAlsoRepository> watchAlsoRepositoryProvider,
            Provider<NewWatchAlsoRocketInteractor> rocketInteractorProvider) {
        this.navigatorProvider = navigatorProvider;
        this.watchAlsoRepositoryProvider = watchAlsoRepositoryProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
    }

    @Override
    public NewWatchAlsoNavigationInteractor get() {
        // Each call builds a new interactor, asking the navigator, repository and rocket providers
        // in that order.
        return new NewWatchAlsoNavigationInteractor(navigatorProvider.get(), watchAlsoRepositoryProvider.get(), rocketInteractorProvider.get());
    }

    public static NewWatchAlsoNavigationInteractor_Factory create(
            Provider<Navigator> navigatorProvider,
            Provider<WatchAlsoRepository> watchAlsoRepositoryProvider,
            Provider<NewWatchAlsoRocketInteractor> rocketInteractorProvider) {
        return new NewWatchAlsoNavigationInteractor_Factory(navigatorProvider, watchAlsoRepositoryProvider, rocketInteractorProvider);
    }
}
