/*
 * Supplies BroadcastBlockInteractor objects. The constructor keeps eight providers, and each get()
 * call asks every provider for one value. It then hands the eight values, in a fixed order, to a
 * new BroadcastBlockInteractor. Nothing is requested from the providers until get() runs, so each
 * dependency is resolved when an interactor is built, not when the factory is created.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsStateInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastBlockInteractor_Factory implements Factory<BroadcastBlockInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<BroadcastsStateInteractor> stateInteractorProvider;

  public final Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<BroadcastsRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public BroadcastBlockInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<Prefetcher> prefetcherProvider,
      Provider<BroadcastsStateInteractor> stateInteractorProvider,
      Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BroadcastsRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    // The constructor only stores the providers and checks none of them, so a null provider fails
    // with a NullPointerException at the first get() call, not here.
    this.versionInfoProvider = versionInfoProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.contentCardInfoInteractorProvider = contentCardInfoInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public BroadcastBlockInteractor get() {
    // Builds a fresh interactor on every call, reading the providers in the order of
    // BroadcastBlockInteractor's constructor parameters; each value is matched by position, so the
    // order must follow that constructor. Whether two calls share dependencies depends only on
    // what the providers return.
    return new BroadcastBlockInteractor(
        versionInfoProvider.get(), 
        prefetcherProvider.get(), 
        stateInteractorProvider.get(), 
        contentCardInfoInteractorProvider.get(), 
        navigatorProvider.get(), 
        rocketInteractorProvider.get(), 
        stringsProvider.get(), 
        contentParamsHolderProvider.get());
  }
}
