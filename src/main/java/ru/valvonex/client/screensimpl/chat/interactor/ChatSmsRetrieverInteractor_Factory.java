/*
 * Creates ChatSmsRetrieverInteractor for Dagger from four providers, one of which supplies
 * ChatPhoneLoginInteractor, the type built by ChatPhoneLoginInteractor_Factory. Each get()
 * resolves all four and constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.SmsRetrieverController;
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
public final class ChatSmsRetrieverInteractor_Factory implements Factory<ChatSmsRetrieverInteractor> {
  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  // When this provider constructs a ChatPhoneLoginInteractor, whose constructor takes eight
  // arguments, an exception from any of those dependencies propagates out of this factory's get().
  public final Provider<ChatPhoneLoginInteractor> mChatPhoneLoginInteractorProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<SmsRetrieverController> mSmsRetrieverControllerProvider;

  public ChatSmsRetrieverInteractor_Factory(
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<ChatPhoneLoginInteractor> mChatPhoneLoginInteractorProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<SmsRetrieverController> mSmsRetrieverControllerProvider) {
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mChatPhoneLoginInteractorProvider = mChatPhoneLoginInteractorProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mSmsRetrieverControllerProvider = mSmsRetrieverControllerProvider;
  }

  @Override
  public ChatSmsRetrieverInteractor get() {
    // Context data is resolved first and the SMS retriever controller last, matching the
    // interactor's parameter positions. A throw from the phone-login provider means the repository
    // and controller providers are never asked.
    return new ChatSmsRetrieverInteractor(mChatContextDataInteractorProvider.get(), mChatPhoneLoginInteractorProvider.get(), mRepositoryProvider.get(), mSmsRetrieverControllerProvider.get());
  }
}
