/*
 * Builds ChatAuthScreenEventsProvider, which needs thirteen collaborators. These are the
 * interactors for email and phone login, email and phone registration, password reset,
 * email-or-phone validation and auth data change, plus the chat event and navigator interactors,
 * the chat state machine repository, RocketAuthInteractor, UserController and a string resource
 * wrapper. The constructor does nothing but keep the thirteen providers, and get() resolves each
 * one in declaration order and passes the results positionally to the ChatAuthScreenEventsProvider
 * constructor. Because the field order, the constructor parameters and the get() arguments all
 * line up, adding or removing a dependency means editing all three places together.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatResetPasswordInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.tools.StringResourceWrapper;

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
public final class ChatAuthScreenEventsProvider_Factory implements Factory {
  // The thirteen providers are declared in alphabetical order of their names, and get() passes
  // their values to the target constructor in that same order.
  public final Provider<ChatChangeAuthDataInteractor> mChatChangeAuthDataInteractorProvider;

  public final Provider<ChatEventInteractor> mChatEventInteractorProvider;

  public final Provider<ChatLoginEmailInteractor> mChatLoginEmailInteractorProvider;

  public final Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider;

  public final Provider<ChatPhoneLoginInteractor> mChatPhoneLoginInteractorProvider;

  public final Provider<ChatRegisterEmailInteractor> mChatRegisterEmailInteractorProvider;

  public final Provider<ChatRegisterPhoneInteractor> mChatRegisterPhoneInteractorProvider;

  public final Provider<ChatResetPasswordInteractor> mChatResetPasswordInteractorProvider;

  public final Provider<ChatValidateEmailOrPhoneInteractor> mChatValidateEmailOrPhoneInteractorProvider;

  // Its type, ChatStateMachineRepository, is also taken by ChatResultScreenEventsProvider_Factory
  // below, so both screen event providers depend on the same repository binding.
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  // Sorts last by name despite lacking the m prefix, so it is also resolved last in get() and
  // becomes the final constructor argument.
  public final Provider<StringResourceWrapper> stringsProvider;

  public ChatAuthScreenEventsProvider_Factory(
      Provider<ChatChangeAuthDataInteractor> mChatChangeAuthDataInteractorProvider,
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<ChatLoginEmailInteractor> mChatLoginEmailInteractorProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider,
      Provider<ChatPhoneLoginInteractor> mChatPhoneLoginInteractorProvider,
      Provider<ChatRegisterEmailInteractor> mChatRegisterEmailInteractorProvider,
      Provider<ChatRegisterPhoneInteractor> mChatRegisterPhoneInteractorProvider,
      Provider<ChatResetPasswordInteractor> mChatResetPasswordInteractorProvider,
      Provider<ChatValidateEmailOrPhoneInteractor> mChatValidateEmailOrPhoneInteractorProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.mChatChangeAuthDataInteractorProvider = mChatChangeAuthDataInteractorProvider;
    this.mChatEventInteractorProvider = mChatEventInteractorProvider;
    this.mChatLoginEmailInteractorProvider = mChatLoginEmailInteractorProvider;
    this.mChatNavigatorInteractorProvider = mChatNavigatorInteractorProvider;
    this.mChatPhoneLoginInteractorProvider = mChatPhoneLoginInteractorProvider;
    this.mChatRegisterEmailInteractorProvider = mChatRegisterEmailInteractorProvider;
    this.mChatRegisterPhoneInteractorProvider = mChatRegisterPhoneInteractorProvider;
    this.mChatResetPasswordInteractorProvider = mChatResetPasswordInteractorProvider;
    this.mChatValidateEmailOrPhoneInteractorProvider = mChatValidateEmailOrPhoneInteractorProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    // All thirteen get() calls run left to right before the constructor does, so a failure in any
    // provider leaves the later ones uncalled and produces no object. On success, a newly
    // allocated events provider is returned each time.
    return new ChatAuthScreenEventsProvider(mChatChangeAuthDataInteractorProvider.get(), mChatEventInteractorProvider.get(), mChatLoginEmailInteractorProvider.get(), mChatNavigatorInteractorProvider.get(), mChatPhoneLoginInteractorProvider.get(), mChatRegisterEmailInteractorProvider.get(), mChatRegisterPhoneInteractorProvider.get(), mChatResetPasswordInteractorProvider.get(), mChatValidateEmailOrPhoneInteractorProvider.get(), mRepositoryProvider.get(), mRocketAuthInteractorProvider.get(), mUserControllerProvider.get(), stringsProvider.get());
  }
}
