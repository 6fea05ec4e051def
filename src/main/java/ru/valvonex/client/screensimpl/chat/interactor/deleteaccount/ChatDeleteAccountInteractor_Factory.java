/*
 * Supplies ChatDeleteAccountInteractor instances to Dagger: the constructor stores nine providers,
 * and each get() call asks every one of them for a value and passes the nine results positionally
 * into a new interactor. The factory keeps no other state, so calls are independent and the only
 * order needed is construction before get(). Whether two interactors share a repository,
 * controller or requester depends on how each provider was bound, not on this class.
 */
package ru.valvonex.client.screensimpl.chat.interactor.deleteaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.ChangeAuthDataRequester;
import ru.valvonex.pivi.ZenvirenRequester;

/**
 * The empty qualifier and scope metadata record that the binding has no qualifier and no scope, so
 * every get() builds a fresh interactor rather than caching one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDeleteAccountInteractor_Factory implements Factory<ChatDeleteAccountInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<DeviceIdProvider> mDeviceIdProvider;

  public final Provider<ChangeAuthDataRequester> mChangeAuthDataRequesterProvider;

  public final Provider<ZenvirenRequester> zenvirenRequesterProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  // The order of these parameters is free for the factory itself; only the argument order in get()
  // has to follow the interactor's constructor.
  public ChatDeleteAccountInteractor_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<DeviceIdProvider> mDeviceIdProvider,
      Provider<ChangeAuthDataRequester> mChangeAuthDataRequesterProvider,
      Provider<ZenvirenRequester> zenvirenRequesterProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mDeviceIdProvider = mDeviceIdProvider;
    this.mChangeAuthDataRequesterProvider = mChangeAuthDataRequesterProvider;
    this.zenvirenRequesterProvider = zenvirenRequesterProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public final ChatDeleteAccountInteractor get() {
    // Java evaluates these arguments left to right, so the version-info provider is queried first
    // and the resources provider last; if any provider throws, the later ones are not called and
    // no interactor is created.
    return new ChatDeleteAccountInteractor(mVersionInfoProvider.get(), mRepositoryProvider.get(), mChatContextDataInteractorProvider.get(), mUserControllerProvider.get(), subscriptionControllerProvider.get(), mDeviceIdProvider.get(), mChangeAuthDataRequesterProvider.get(), zenvirenRequesterProvider.get(), resourcesWrapperProvider.get());
  }
}
