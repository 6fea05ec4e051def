/*
 * Supplies ChatQualityWarningInteractor instances through Dagger's Factory interface. The
 * constructor stores four providers, and each get() call pulls one value from every provider and
 * passes them, in the interactor constructor's parameter order, to a new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.quality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The qualifier and scope metadata annotations carry no values, and the class keeps no built
 * instance of its own.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatQualityWarningInteractor_Factory implements Factory<ChatQualityWarningInteractor> {
  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public ChatQualityWarningInteractor_Factory(
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    // Providers are stored as given, with no null check, so a null provider only fails later with
    // a NullPointerException when get() dereferences it.
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ChatQualityWarningInteractor get() {
    // A new interactor is built on every call, and the providers are read here rather than in the
    // constructor, so dependencies are resolved at each get() and not when the factory is created.
    return new ChatQualityWarningInteractor(chatContextDataInteractorProvider.get(), repositoryProvider.get(), rocketPaymentContentInteractorProvider.get(), stringsProvider.get());
  }
}
