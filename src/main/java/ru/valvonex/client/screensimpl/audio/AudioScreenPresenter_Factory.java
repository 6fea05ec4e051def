/*
 * Builds AudioScreenPresenter instances for Dagger from eleven injected providers: the static
 * create method captures the providers, and each get() call pulls one value from every provider
 * and passes them all to a new presenter. The factory holds no presenter and caches nothing, so
 * two get() calls give two presenters, and whether their dependencies are shared depends on the
 * providers supplied. The one slot not given as a plain Provider is block states, which create
 * types as the concrete BlockStatesProvider_Factory.
 */
package ru.valvonex.client.screensimpl.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.audio.blocks.collection.AudioCollectionBlockInteractor;
import ru.valvonex.client.screensimpl.audio.blocks.hydra.HydraBlockInteractor;
import ru.valvonex.client.screensimpl.audio.blocks.promo.PromoBlockInteractor;
import ru.valvonex.client.screensimpl.audio.blocks.sausage.SausageBlockInteractor;
import ru.valvonex.client.screensimpl.audio.blocks.unfinished.AudioUnfinishedBlockInteractor;
import ru.valvonex.modelrepository.rx.PapirusPiviRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioScreenPresenter_Factory implements Factory<AudioScreenPresenter> {
  /**
   * The providers are stored as given and are not called until get(). They are final, so a
   * factory's wiring is fixed once create returns.
   */
  public final Provider<PapirusPiviRepository> papirusPiviRepositoryProvider;

  public final Provider<BlockStatesProvider> statesProvider;

  public final Provider<PromoBlockInteractor> promoBlockInteractorProvider;

  public final Provider<AudioUnfinishedBlockInteractor> audioUnfinishedBlockInteractorProvider;

  public final Provider<SausageBlockInteractor> sausageBlockInteractorProvider;

  public final Provider<AudioCollectionBlockInteractor> collectionBlockInteractorProvider;

  public final Provider<HydraBlockInteractor> hydraBlockInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AudioScreenRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Private, so create is the way in. No argument is checked for null here, so a missing provider
   * surfaces only as a NullPointerException when get() dereferences it.
   */
  private AudioScreenPresenter_Factory(
      Provider<PapirusPiviRepository> papirusPiviRepositoryProvider,
      Provider<BlockStatesProvider> statesProvider,
      Provider<PromoBlockInteractor> promoBlockInteractorProvider,
      Provider<AudioUnfinishedBlockInteractor> audioUnfinishedBlockInteractorProvider,
      Provider<SausageBlockInteractor> sausageBlockInteractorProvider,
      Provider<AudioCollectionBlockInteractor> collectionBlockInteractorProvider,
      Provider<HydraBlockInteractor> hydraBlockInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AudioScreenRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.papirusPiviRepositoryProvider = papirusPiviRepositoryProvider;
    this.statesProvider = statesProvider;
    this.promoBlockInteractorProvider = promoBlockInteractorProvider;
    this.audioUnfinishedBlockInteractorProvider = audioUnfinishedBlockInteractorProvider;
    this.sausageBlockInteractorProvider = sausageBlockInteractorProvider;
    this.collectionBlockInteractorProvider = collectionBlockInteractorProvider;
    this.hydraBlockInteractorProvider = hydraBlockInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public AudioScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order,
    // repository first and error handler last. Any side effect of one provider, such as building a
    // dependency another one reuses, happens before the next provider is asked. The argument order
    // must match AudioScreenPresenter's constructor.
    return new AudioScreenPresenter(papirusPiviRepositoryProvider.get(), statesProvider.get(), promoBlockInteractorProvider.get(), audioUnfinishedBlockInteractorProvider.get(), sausageBlockInteractorProvider.get(), collectionBlockInteractorProvider.get(), hydraBlockInteractorProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  /**
   * The second parameter is the concrete BlockStatesProvider_Factory rather than a Provider. It is
   * stored in the Provider<BlockStatesProvider> field, which works because the factory is itself a
   * provider of that type. BlockStatesProvider_Factory.create() supplies one shared instance for
   * this slot.
   */
  public static AudioScreenPresenter_Factory create(
      Provider<PapirusPiviRepository> papirusPiviRepositoryProvider,
      BlockStatesProvider_Factory statesProvider,
      Provider<PromoBlockInteractor> promoBlockInteractorProvider,
      Provider<AudioUnfinishedBlockInteractor> audioUnfinishedBlockInteractorProvider,
      Provider<SausageBlockInteractor> sausageBlockInteractorProvider,
      Provider<AudioCollectionBlockInteractor> collectionBlockInteractorProvider,
      Provider<HydraBlockInteractor> hydraBlockInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AudioScreenRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new AudioScreenPresenter_Factory(papirusPiviRepositoryProvider, statesProvider, promoBlockInteractorProvider, audioUnfinishedBlockInteractorProvider, sausageBlockInteractorProvider, collectionBlockInteractorProvider, hydraBlockInteractorProvider, navigatorProvider, rocketInteractorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
