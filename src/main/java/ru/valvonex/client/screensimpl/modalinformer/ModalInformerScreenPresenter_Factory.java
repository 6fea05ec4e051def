/*
 * Dagger-generated factory that builds ModalInformerScreenPresenter from eight providers. The
 * constructor only stores the providers. Each get() call asks every provider for an instance at
 * that moment, in constructor parameter order, and returns a new presenter, so nothing is cached
 * here.
 */
package ru.valvonex.client.screensimpl.modalinformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerNavigationInteractor;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerRocketInteractor;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements Dagger's Factory so the component can obtain presenters by calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModalInformerScreenPresenter_Factory implements Factory<ModalInformerScreenPresenter> {
  // There is one provider per presenter constructor parameter, held so that dependencies are
  // resolved only when get() is called.
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ModalInformerNavigationInteractor> navigationInteractorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ModalInformerRocketInteractor> rocketInteractorProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public ModalInformerScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ModalInformerNavigationInteractor> navigationInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ModalInformerRocketInteractor> rocketInteractorProvider,
      Provider<LandingRepository> landingRepositoryProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.stringsProvider = stringsProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
  }

  @Override
  public final ModalInformerScreenPresenter get() {
    // The argument order must match the presenter constructor's parameter order, because the
    // landing repository, for example, is passed last.
    return new ModalInformerScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), stringsProvider.get(), navigationInteractorProvider.get(), subscriptionControllerProvider.get(), rocketInteractorProvider.get(), landingRepositoryProvider.get());
  }
}
