/*
 * Produces ChatResultScreenEventsProvider objects from five providers: the chat navigator
 * interactor, the chat state machine repository, the Rocket interactors for linking a payment
 * method and for the pincode, and the screen result provider. get() fetches one value from each
 * provider in field order, passes them to the constructor and returns a new object per call.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatResultScreenEventsProvider_Factory implements Factory {
  public final Provider<ChatNavigatorInteractor> navigatorInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider;

  public final Provider<RocketPincodeInteractor> rocketPincodeInteractorProvider;

  // The field named screenResultProvider is the provider of a ScreenResultProvider, not the result
  // itself, and get() calls its get() to obtain that instance.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public ChatResultScreenEventsProvider_Factory(
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketLinkPaymentMethodInteractorProvider,
      Provider<RocketPincodeInteractor> rocketPincodeInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.navigatorInteractorProvider = navigatorInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketLinkPaymentMethodInteractorProvider = rocketLinkPaymentMethodInteractorProvider;
    this.rocketPincodeInteractorProvider = rocketPincodeInteractorProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public final Object get() {
    // No provider is called before this line, so all five bindings are looked up lazily here, left
    // to right, once per call.
    return new ChatResultScreenEventsProvider(navigatorInteractorProvider.get(), repositoryProvider.get(), rocketLinkPaymentMethodInteractorProvider.get(), rocketPincodeInteractorProvider.get(), screenResultProvider.get());
  }
}
