/*
 * Creates ChatMobileToTvScreenEventsProvider instances from eight providers. They cover the chat
 * state machine repository, casting, navigation, login-code confirmation, resources, the app state
 * graph, connection status and the Rocket mobile-to-TV interactor. create() captures the
 * providers, and each get() resolves all eight in declaration order and passes them by position to
 * a new events provider. Nothing is resolved at create() time, so each dependency is first
 * requested when get() runs.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.CastController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatConfirmLoginCodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMobileToTvScreenEventsProvider_Factory implements Factory<ChatMobileToTvScreenEventsProvider> {
  /**
   * The eight provider fields are set once by the constructor, in the same order as the get()
   * arguments. Adding a dependency means updating the field, constructor, get() and create()
   * together, so the positions stay aligned.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<CastController> castControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ChatConfirmLoginCodeInteractor> confirmLoginCodeInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  /**
   * Resolved last. If this provider is a RocketMobileToTvInteractor_Factory, each events provider
   * gets its own interactor, because that factory builds a new one on every get().
   */
  public final Provider<RocketMobileToTvInteractor> rocketMobileToTvInteractorProvider;

  private ChatMobileToTvScreenEventsProvider_Factory(
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<CastController> castControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ChatConfirmLoginCodeInteractor> confirmLoginCodeInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<RocketMobileToTvInteractor> rocketMobileToTvInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.castControllerProvider = castControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.confirmLoginCodeInteractorProvider = confirmLoginCodeInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.rocketMobileToTvInteractorProvider = rocketMobileToTvInteractorProvider;
  }

  @Override
  public ChatMobileToTvScreenEventsProvider get() {
    // All eight providers are called on every get(), so building this events provider costs as
    // much as resolving all of its dependencies. A null field throws a NullPointerException at its
    // position here, after the earlier providers have already run.
    return new ChatMobileToTvScreenEventsProvider(
        repositoryProvider.get(),
        castControllerProvider.get(),
        navigatorProvider.get(),
        confirmLoginCodeInteractorProvider.get(),
        resourcesWrapperProvider.get(),
        appStatesGraphProvider.get(),
        connectionControllerProvider.get(),
        rocketMobileToTvInteractorProvider.get());
  }

  public static ChatMobileToTvScreenEventsProvider_Factory create(
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<CastController> castControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ChatConfirmLoginCodeInteractor> confirmLoginCodeInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<RocketMobileToTvInteractor> rocketMobileToTvInteractorProvider) {
    return new ChatMobileToTvScreenEventsProvider_Factory(
        repositoryProvider,
        castControllerProvider,
        navigatorProvider,
        confirmLoginCodeInteractorProvider,
        resourcesWrapperProvider,
        appStatesGraphProvider,
        connectionControllerProvider,
        rocketMobileToTvInteractorProvider);
  }
}
