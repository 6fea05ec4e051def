/*
 * Builds ChatSetPincodeEventsProvider objects for Dagger from thirteen stored Provider references.
 * The constructor only stores them. get() resolves each one in field order and passes the results
 * by position to the events provider's constructor. The factory caches nothing, so every get()
 * returns a new events provider, and whether the underlying dependencies are shared is decided
 * only by the providers supplied.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatSetPincodeEventsProvider_Factory implements Factory<ChatSetPincodeEventsProvider> {
  // Although the fields carry an m prefix, they are public and final and set only in the
  // constructor. A null one goes unnoticed until get() calls it.
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<ChatSetPincodeInteractor> mSetPincodeInteractorProvider;

  public final Provider<ChatSendPincodeInteractor> mSendPincodeInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider;

  public final Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  // Despite its name, this field supplies the nested type VersionInfoProvider.Runner rather than
  // VersionInfoProvider itself, and its value is passed eighth to the constructor.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<UserSettings> mUserSettingsProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  // Parameter order mirrors the fields and the argument list in get(). The thirteen element types
  // are all distinct, so a mismatched call site is rejected by the compiler instead of quietly
  // swapping dependencies.
  public ChatSetPincodeEventsProvider_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ChatSetPincodeInteractor> mSetPincodeInteractorProvider,
      Provider<ChatSendPincodeInteractor> mSendPincodeInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider,
      Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider, Provider<UserSettings> mUserSettingsProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider) {
    // Only assignments happen here, so creating the factory resolves none of the providers.
    this.mRepositoryProvider = mRepositoryProvider;
    this.mSetPincodeInteractorProvider = mSetPincodeInteractorProvider;
    this.mSendPincodeInteractorProvider = mSendPincodeInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mChatNavigatorInteractorProvider = mChatNavigatorInteractorProvider;
    this.mConfirmEmailInteractorProvider = mConfirmEmailInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mRocketPincodeInteractorProvider = mRocketPincodeInteractorProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
  }

  @Override
  public final ChatSetPincodeEventsProvider get() {
    // Arguments are evaluated left to right, so mRepositoryProvider is called first and
    // mRocketProfilesInteractorProvider last. An exception from any provider stops the remaining
    // calls, and no events provider is returned. Changing the events provider's constructor means
    // updating the field, the constructor parameter and this call together.
    return new ChatSetPincodeEventsProvider(mRepositoryProvider.get(), mSetPincodeInteractorProvider.get(), mSendPincodeInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mChatNavigatorInteractorProvider.get(), mConfirmEmailInteractorProvider.get(), mUserControllerProvider.get(), mVersionInfoProvider.get(), mUserSettingsProvider.get(), mInformerControllerProvider.get(), mStringResourceWrapperProvider.get(), mRocketPincodeInteractorProvider.get(), mRocketProfilesInteractorProvider.get());
  }
}
