/*
 * Assembles an AboutBlockInteractor from five dependencies, each reached through its own provider.
 * create only stores the providers. Nothing is resolved until get runs; get then pulls one value
 * from each provider and passes them to a new interactor. Two of the inputs, the state and rocket
 * interactors, are types from this same package, so their providers may in turn build fresh
 * objects on every get.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.CreatorsRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutBlockInteractor_Factory implements Factory {
  public final Provider contentParamsHolderProvider;

  public final Provider creatorsRepositoryProvider;

  public final Provider stateInteractorProvider;

  public final Provider rocketInteractorProvider;

  public final Provider whoamiProvider;

  // The constructor is private, so outside code goes through create. The generic types in this
  // signature are dropped once the providers are stored in the raw fields.
  private AboutBlockInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<CreatorsRepository> creatorsRepositoryProvider,
      Provider<AboutStateInteractor> stateInteractorProvider,
      Provider<AboutBlockRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoamiProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.creatorsRepositoryProvider = creatorsRepositoryProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.whoamiProvider = whoamiProvider;
  }

  @Override
  public final Object get() {
    // The providers are queried left to right in constructor-argument order, once each per call. A
    // provider returning the wrong type fails its cast here, before the interactor is built. A
    // null provider passed to create also only surfaces here, as a NullPointerException.
    return new AboutBlockInteractor((ContentParamsHolder) contentParamsHolderProvider.get(), (CreatorsRepository) creatorsRepositoryProvider.get(), (AboutStateInteractor) stateInteractorProvider.get(), (AboutBlockRocketInteractor) rocketInteractorProvider.get(), (VersionInfoProvider.WhoAmIRunner) whoamiProvider.get());
  }

  // The parameters are raw, so no type checking happens at this point. The argument order must
  // match the constructor, or get would cast each value to the wrong type.
  public static AboutBlockInteractor_Factory create(
      Provider contentParamsHolderProvider,
      Provider creatorsRepositoryProvider,
      Provider stateInteractorProvider,
      Provider rocketInteractorProvider,
      Provider whoamiProvider) {
    return new AboutBlockInteractor_Factory(contentParamsHolderProvider, creatorsRepositoryProvider, stateInteractorProvider, rocketInteractorProvider, whoamiProvider);
  }
}
