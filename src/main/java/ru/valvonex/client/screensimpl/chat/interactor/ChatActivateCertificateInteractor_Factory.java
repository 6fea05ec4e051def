/*
 * Dagger factory that builds ChatActivateCertificateInteractor from eleven injected dependencies.
 * The constructor, or the static create, stores one Provider per dependency. Each get() call asks
 * every provider for a value and passes the values to newInstance, which calls the interactor's
 * constructor, so every get() yields a new interactor. Whether the dependencies inside it are
 * shared or fresh depends on how each Provider is bound, since the factory keeps only the
 * providers and no instances of its own.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.screensimpl.chat.repository.ChatContentRepository;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
public final class ChatActivateCertificateInteractor_Factory implements Factory<ChatActivateCertificateInteractor> {
  /**
   * Every provider field is final and set once in the constructor. The declaration order matches
   * the argument order used by get() and newInstance.
   */
  public final Provider<ChatStateMachineRepository> mChatRepositoryProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionRunnerProvider;

  public final Provider<ChatContentRepository> mChatContentRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * Holds a Provider of TimeProvider, not the time source itself; get() unwraps it to the
   * TimeProvider instance.
   */
  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<Auth> mAuthProvider;

  public final Provider<ChatNavigatorInteractor> mNavigatorInteractorProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  /**
   * Parameter order is positional and must stay the same as in create, get and newInstance. Every
   * type here is distinct, so a reorder shows up as a compile error rather than a silent swap.
   */
  public ChatActivateCertificateInteractor_Factory(Provider<ChatStateMachineRepository> mChatRepositoryProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mVersionRunnerProvider,
      Provider<ChatContentRepository> mChatContentRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider, Provider<StringResourceWrapper> mStringsProvider,
      Provider<TimeProvider> mTimeProvider, Provider<Auth> mAuthProvider,
      Provider<ChatNavigatorInteractor> mNavigatorInteractorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider) {
    this.mChatRepositoryProvider = mChatRepositoryProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mVersionRunnerProvider = mVersionRunnerProvider;
    this.mChatContentRepositoryProvider = mChatContentRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mStringsProvider = mStringsProvider;
    this.mTimeProvider = mTimeProvider;
    this.mAuthProvider = mAuthProvider;
    this.mNavigatorInteractorProvider = mNavigatorInteractorProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
  }

  @Override
  public ChatActivateCertificateInteractor get() {
    // Calls the providers left to right in constructor order, so a provider with side effects runs
    // in that order; a new interactor is built on every call.
    return newInstance(mChatRepositoryProvider.get(), mUserControllerProvider.get(), mBillingRepositoryProvider.get(), mVersionRunnerProvider.get(), mChatContentRepositoryProvider.get(), mPrefetcherProvider.get(), mStringsProvider.get(), mTimeProvider.get(), mAuthProvider.get(), mNavigatorInteractorProvider.get(), mAbTestsManagerProvider.get());
  }

  /**
   * Static twin of the constructor with the same argument order; it adds no checks or caching.
   */
  public static ChatActivateCertificateInteractor_Factory create(
      Provider<ChatStateMachineRepository> chatRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<ChatContentRepository> chatContentRepositoryProvider,
      Provider<Prefetcher> prefetcherProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<TimeProvider> timeProvider, Provider<Auth> authProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new ChatActivateCertificateInteractor_Factory(chatRepositoryProvider, userControllerProvider, billingRepositoryProvider, versionRunnerProvider, chatContentRepositoryProvider, prefetcherProvider, stringsProvider, timeProvider, authProvider, navigatorInteractorProvider, abTestsManagerProvider);
  }

  /**
   * Builds the interactor straight from ready instances, without providers, so a caller that
   * already holds the dependencies can construct one directly.
   */
  public static ChatActivateCertificateInteractor newInstance(
      ChatStateMachineRepository chatRepository, UserController userController,
      BillingRepository billingRepository, VersionInfoProvider.Runner versionRunner,
      ChatContentRepository chatContentRepository, Prefetcher prefetcher,
      StringResourceWrapper strings, TimeProvider timeProvider, Auth auth,
      ChatNavigatorInteractor navigatorInteractor, AbTestsManager abTestsManager) {
    return new ChatActivateCertificateInteractor(chatRepository, userController, billingRepository, versionRunner, chatContentRepository, prefetcher, strings, timeProvider, auth, navigatorInteractor, abTestsManager);
  }
}
