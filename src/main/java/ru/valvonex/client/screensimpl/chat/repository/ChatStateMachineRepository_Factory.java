/*
 * Builds a new ChatStateMachineRepository each time get() is called, taking one value from each of
 * six stored providers and passing them to the repository constructor in a fixed order. The
 * constructor only stores the providers, so no dependency is resolved until get() runs. A provider
 * that throws, or one that was passed in as null, therefore fails at get() time and not when the
 * factory is created.
 */
package ru.valvonex.client.screensimpl.chat.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * Empty QualifierMetadata and ScopeMetadata mean no parameter carries a qualifier and the type has
 * no scope, so this factory caches nothing between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatStateMachineRepository_Factory implements Factory<ChatStateMachineRepository> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ChatAuthContextMessageInteractor> mChatAuthContextMessageInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public ChatStateMachineRepository_Factory(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ChatAuthContextMessageInteractor> mChatAuthContextMessageInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<UserController> mUserControllerProvider) {
    // Plain assignments with no null checks; none of the providers is queried here.
    this.resourcesProvider = resourcesProvider;
    this.mVersionProvider = mVersionProvider;
    this.mChatAuthContextMessageInteractorProvider = mChatAuthContextMessageInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public ChatStateMachineRepository get() {
    // Java evaluates arguments left to right, so resourcesProvider is queried first and
    // mUserControllerProvider last, and an exception stops the later providers from being asked;
    // the positional order must match the repository constructor's parameters.
    return new ChatStateMachineRepository(resourcesProvider.get(), mVersionProvider.get(), mChatAuthContextMessageInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mAbTestsManagerProvider.get(), mUserControllerProvider.get());
  }
}
