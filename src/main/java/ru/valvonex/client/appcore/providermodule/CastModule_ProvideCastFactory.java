/*
 * Dagger factory for CastModule's Cast binding. Each get() reads the storage, state graph,
 * navigator and resources from their providers and passes them to the module's provideCast. The
 * static provideCast performs that call and rejects a null result. The create overloads build the
 * factory from either javax.inject or Dagger providers.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.tools.ICache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CastModule_ProvideCastFactory implements Factory<Cast> {
  /**
   * The module object whose provideCast does the actual construction; this factory only gathers
   * the arguments.
   */
  private final CastModule module;

  private final Provider<ICache> storageProvider;

  private final Provider<AppStatesGraph> statesProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResourcesWrapper> resourcesProvider;

  public CastModule_ProvideCastFactory(
      CastModule module,
      Provider<ICache> storageProvider,
      Provider<AppStatesGraph> statesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.statesProvider = statesProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Cast get() {
    // The factory itself caches nothing; with the module method shown, each call constructs a new
    // Cast.
    return provideCast(
        module,
        storageProvider.get(),
        statesProvider.get(),
        navigatorProvider.get(),
        resourcesProvider.get());
  }

  public static CastModule_ProvideCastFactory create(
      CastModule module,
      javax.inject.Provider<ICache> storageProvider,
      javax.inject.Provider<AppStatesGraph> statesProvider,
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<ResourcesWrapper> resourcesProvider) {
    // Adapts each javax.inject provider to the Dagger type; the module is passed through as is.
    return new CastModule_ProvideCastFactory(
        module,
        Providers.asDaggerProvider(storageProvider),
        Providers.asDaggerProvider(statesProvider),
        Providers.asDaggerProvider(navigatorProvider),
        Providers.asDaggerProvider(resourcesProvider));
  }

  public static CastModule_ProvideCastFactory create(
      CastModule module,
      Provider<ICache> storageProvider,
      Provider<AppStatesGraph> statesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    return new CastModule_ProvideCastFactory(
        module, storageProvider, statesProvider, navigatorProvider, resourcesProvider);
  }

  /**
   * Static path shared by get(). Arguments reach the module in the order storage, states,
   * navigator, resources, matching provideCast's signature.
   */
  public static Cast provideCast(
      CastModule module,
      ICache storage,
      AppStatesGraph states,
      Navigator navigator,
      ResourcesWrapper resources) {
    Cast cast = module.provideCast(storage, states, navigator, resources);
    // Throws if the module returned null, so consumers never receive a null Cast through this
    // binding.
    Preconditions.checkNotNullFromProvides(cast);
    return cast;
  }
}
