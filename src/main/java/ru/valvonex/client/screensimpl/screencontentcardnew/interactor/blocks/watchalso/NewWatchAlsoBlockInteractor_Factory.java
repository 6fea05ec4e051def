/*
 * Builds NewWatchAlsoBlockInteractor instances for dependency injection. It holds one provider per
 * constructor argument and asks each provider for a value every time get is called. A caller
 * obtains the factory through create, then calls get whenever it needs an interactor. Three of the
 * seven inputs, the state, navigation and rocket interactors, are built by sibling factories in
 * this package, so those factories have to be wired into this one through create. Nothing is
 * cached here: each get yields a fresh interactor, and only the providers decide whether the
 * pieces handed to it are shared.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.BeerkaRepository;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.WatchAlsoRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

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
public final class NewWatchAlsoBlockInteractor_Factory implements Factory<NewWatchAlsoBlockInteractor> {
    // Each provider field is final and set once by the constructor; get reads all seven of them on
    // every call.
    public final Provider<NewWatchAlsoStateInteractor> stateInteractorProvider;

    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    public final Provider<WatchAlsoRepository> watchAlsoRepositoryProvider;

    public final Provider<NewWatchAlsoNavigationInteractor> navigationInteractorProvider;

    public final Provider<NewWatchAlsoRocketInteractor> rocketInteractorProvider;

    public final Provider<Prefetcher> prefetcherProvider;

    public final Provider<BeerkaRepository> beerkaRepositoryProvider;

    // Private, so instances come only from create. It stores the providers as given without
    // checking them, so a null provider only shows up when get calls it, as a
    // NullPointerException.
    private NewWatchAlsoBlockInteractor_Factory(
            Provider<NewWatchAlsoStateInteractor> stateInteractorProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider,
            Provider<WatchAlsoRepository> watchAlsoRepositoryProvider,
            Provider<NewWatchAlsoNavigationInteractor> navigationInteractorProvider,
            Provider<NewWatchAlsoRocketInteractor> rocketInteractorProvider,
            Provider<Prefetcher> prefetcherProvider,
            Provider<BeerkaRepository> beerkaRepositoryProvider) {
        this.stateInteractorProvider = stateInteractorProvider;
        this.contentParamsHolderProvider = contentParamsHolderProvider;
        this.watchAlsoRepositoryProvider = watchAlsoRepositoryProvider;
        this.navigationInteractorProvider = navigationInteractorProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.prefetcherProvider = prefetcherProvider;
        this.beerkaRepositoryProvider = beerkaRepositoryProvider;
    }

    @Override
    public NewWatchAlsoBlockInteractor get() {
        // Java evaluates arguments left to right, so the providers are asked in constructor order,
        // state first and Beerka repository last. If one throws, the later ones are not asked and
        // no interactor is built.
        return new NewWatchAlsoBlockInteractor(stateInteractorProvider.get(), contentParamsHolderProvider.get(), watchAlsoRepositoryProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), prefetcherProvider.get(), beerkaRepositoryProvider.get());
    }

    // Returns a new factory on every call, unlike the input-free factories that hand out a single
    // held instance.
    public static NewWatchAlsoBlockInteractor_Factory create(
            Provider<NewWatchAlsoStateInteractor> stateInteractorProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider,
            Provider<WatchAlsoRepository> watchAlsoRepositoryProvider,
            Provider<NewWatchAlsoNavigationInteractor> navigationInteractorProvider,
            Provider<NewWatchAlsoRocketInteractor> rocketInteractorProvider,
            Provider<Prefetcher> prefetcherProvider,
            Provider<BeerkaRepository> beerkaRepositoryProvider) {
        return new NewWatchAlsoBlockInteractor_Factory(stateInteractorProvider, contentParamsHolderProvider, watchAlsoRepositoryProvider, navigationInteractorProvider, rocketInteractorProvider, prefetcherProvider, beerkaRepositoryProvider);
    }
}
