/*
 * Builds ChatPaymentScreenEventsProvider objects from fourteen injected Providers, one for each
 * argument of that class's constructor. The constructor, or the static create, stores the
 * Providers once. Each later get() asks every Provider for a value and passes the results to
 * newInstance, which calls the ChatPaymentScreenEventsProvider constructor. newInstance can also
 * be called directly with dependencies that are already resolved, which skips the Providers. The
 * factory keeps no cache of its own, so each get() yields a new object.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.CashbackController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatMoveToPaymentIfNeededInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentByNewCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * Implements Dagger's Factory, which extends javax.inject Provider. An instance can therefore be
 * passed wherever a Provider<ChatPaymentScreenEventsProvider> is expected, including into other
 * factories.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPaymentScreenEventsProvider_Factory implements Factory<ChatPaymentScreenEventsProvider> {
  // Every Provider field is final and is assigned only in the constructor. Each one holds a source
  // that is queried anew on every get(), not a value resolved in advance.
  public final Provider<ChatPaymentInteractor> mChatPaymentInteractorProvider;

  public final Provider<ChatEventInteractor> mChatEventInteractorProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider;

  public final Provider<ChatMoveToPaymentIfNeededInteractor> mMoveToPaymentIfNeededInteractorProvider;

  public final Provider<ChatPaymentByNewCardInteractor> mChatPaymentByNewCardInteractorProvider;

  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  // Typed as the nested VersionInfoProvider.Runner, not VersionInfoProvider. Unlike the other
  // fields its name lacks the Provider suffix, but it still holds a Provider and is queried the
  // same way.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<CashbackController> mCashbackControllerProvider;

  // Stores each Provider without checking it for null and without calling it, so building the
  // factory resolves nothing. A null Provider only shows up as a NullPointerException on the first
  // get().
  public ChatPaymentScreenEventsProvider_Factory(
      Provider<ChatPaymentInteractor> mChatPaymentInteractorProvider,
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider,
      Provider<ChatMoveToPaymentIfNeededInteractor> mMoveToPaymentIfNeededInteractorProvider,
      Provider<ChatPaymentByNewCardInteractor> mChatPaymentByNewCardInteractorProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<CashbackController> mCashbackControllerProvider) {
    this.mChatPaymentInteractorProvider = mChatPaymentInteractorProvider;
    this.mChatEventInteractorProvider = mChatEventInteractorProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mRocketPaymentInteractorProvider = mRocketPaymentInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mChatNavigatorInteractorProvider = mChatNavigatorInteractorProvider;
    this.mMoveToPaymentIfNeededInteractorProvider = mMoveToPaymentIfNeededInteractorProvider;
    this.mChatPaymentByNewCardInteractorProvider = mChatPaymentByNewCardInteractorProvider;
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mCashbackControllerProvider = mCashbackControllerProvider;
  }

  @Override
  public ChatPaymentScreenEventsProvider get() {
    // Java evaluates arguments left to right, so the Providers are queried in field order. If one
    // throws, those after it are not called and no object is built. Whether two get() calls share
    // a dependency, such as the same UserController, depends only on how that Provider is scoped,
    // because nothing here caches.
    return newInstance(mChatPaymentInteractorProvider.get(), mChatEventInteractorProvider.get(), mResourcesProvider.get(), mRocketPaymentInteractorProvider.get(), mUserControllerProvider.get(), mRepositoryProvider.get(), mChatNavigatorInteractorProvider.get(), mMoveToPaymentIfNeededInteractorProvider.get(), mChatPaymentByNewCardInteractorProvider.get(), mRocketAuthInteractorProvider.get(), mVersionInfoProvider.get(), mChatContextDataInteractorProvider.get(), mBillingRepositoryProvider.get(), mCashbackControllerProvider.get());
  }

  // Static counterpart of the constructor. It takes the same fourteen Providers in the same order
  // and returns a new factory on each call.
  public static ChatPaymentScreenEventsProvider_Factory create(
      Provider<ChatPaymentInteractor> mChatPaymentInteractorProvider,
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider,
      Provider<ChatMoveToPaymentIfNeededInteractor> mMoveToPaymentIfNeededInteractorProvider,
      Provider<ChatPaymentByNewCardInteractor> mChatPaymentByNewCardInteractorProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<CashbackController> mCashbackControllerProvider) {
    return new ChatPaymentScreenEventsProvider_Factory(mChatPaymentInteractorProvider, mChatEventInteractorProvider, mResourcesProvider, mRocketPaymentInteractorProvider, mUserControllerProvider, mRepositoryProvider, mChatNavigatorInteractorProvider, mMoveToPaymentIfNeededInteractorProvider, mChatPaymentByNewCardInteractorProvider, mRocketAuthInteractorProvider, mVersionInfoProvider, mChatContextDataInteractorProvider, mBillingRepositoryProvider, mCashbackControllerProvider);
  }

  // Builds the object from dependencies that are already resolved, so callers holding plain
  // instances need no Providers. The argument order must match the ChatPaymentScreenEventsProvider
  // constructor, to which the arguments are forwarded unchanged.
  public static ChatPaymentScreenEventsProvider newInstance(ChatPaymentInteractor mChatPaymentInteractor,
      ChatEventInteractor mChatEventInteractor, ResourcesWrapper mResources,
      RocketPaymentInteractor mRocketPaymentInteractor, UserController mUserController,
      ChatStateMachineRepository mRepository,
      ChatNavigatorInteractor mChatNavigatorInteractor,
      ChatMoveToPaymentIfNeededInteractor mMoveToPaymentIfNeededInteractor,
      ChatPaymentByNewCardInteractor mChatPaymentByNewCardInteractor,
      RocketAuthInteractor mRocketAuthInteractor, VersionInfoProvider.Runner mVersionInfo,
      ChatContextDataInteractor mChatContextDataInteractor, BillingRepository mBillingRepository,
      CashbackController mCashbackController) {
    // Uses new on every call, so the result is never a shared instance. A change to the target
    // constructor's parameters has to be mirrored in newInstance, get, create, the factory
    // constructor and the fields, keeping one order throughout.
    return new ChatPaymentScreenEventsProvider(mChatPaymentInteractor, mChatEventInteractor, mResources, mRocketPaymentInteractor, mUserController, mRepository, mChatNavigatorInteractor, mMoveToPaymentIfNeededInteractor, mChatPaymentByNewCardInteractor, mRocketAuthInteractor, mVersionInfo, mChatContextDataInteractor, mBillingRepository, mCashbackController);
  }
}
