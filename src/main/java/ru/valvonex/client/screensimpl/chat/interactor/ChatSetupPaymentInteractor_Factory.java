/*
 * Dagger factory that builds ChatSetupPaymentInteractor from twelve dependencies, one per stored
 * Provider. The constructor or create records the providers. Each get() call draws one value from
 * every provider and passes them to newInstance, which invokes the interactor's constructor, so
 * each call returns a new interactor. One of the dependencies, ChatPaymentByNewCardInteractor, is
 * the type built by the factory of that name in this package. How many instances end up shared is
 * decided by the provider bindings, not here, because the factory keeps no objects of its own.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.CashbackController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor;
import ru.valvonex.client.screens.interactor.ProductOptionsStateInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
public final class ChatSetupPaymentInteractor_Factory implements Factory<ChatSetupPaymentInteractor> {
  /**
   * All twelve provider fields are final, set once in the constructor, and declared in the order
   * get() reads them.
   */
  public final Provider<ChatPaymentInteractor> mChatPaymentInteractorProvider;

  /**
   * Supplies a ChatPaymentByNewCardInteractor, the same type that
   * ChatPaymentByNewCardInteractor_Factory produces.
   */
  public final Provider<ChatPaymentByNewCardInteractor> mChatPaymentByNewCardInteractorProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider;

  public final Provider<PurchaseOptionsInteractor> mPurchaseOptionsInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  /**
   * Provides a VersionInfoProvider.Runner, not a VersionInfoProvider; newInstance receives it as
   * versionInfo.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ProductOptionsStateInteractor> mProductOptionsStateInteractorProvider;

  public final Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider;

  public final Provider<CashbackController> mCashbackControllerProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  /**
   * Parameters are positional and must keep the same order as in create, get and newInstance. All
   * twelve types differ, so a reorder fails to compile instead of swapping dependencies unnoticed.
   */
  public ChatSetupPaymentInteractor_Factory(
      Provider<ChatPaymentInteractor> mChatPaymentInteractorProvider,
      Provider<ChatPaymentByNewCardInteractor> mChatPaymentByNewCardInteractorProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider,
      Provider<PurchaseOptionsInteractor> mPurchaseOptionsInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ProductOptionsStateInteractor> mProductOptionsStateInteractorProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider,
      Provider<CashbackController> mCashbackControllerProvider,
      Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mChatPaymentInteractorProvider = mChatPaymentInteractorProvider;
    this.mChatPaymentByNewCardInteractorProvider = mChatPaymentByNewCardInteractorProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mRocketPaymentInteractorProvider = mRocketPaymentInteractorProvider;
    this.mPurchaseOptionsInteractorProvider = mPurchaseOptionsInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mProductOptionsStateInteractorProvider = mProductOptionsStateInteractorProvider;
    this.mChatNavigatorInteractorProvider = mChatNavigatorInteractorProvider;
    this.mCashbackControllerProvider = mCashbackControllerProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public ChatSetupPaymentInteractor get() {
    // Reads the providers left to right in declaration order. If
    // mChatPaymentByNewCardInteractorProvider builds a fresh object, that object is created here
    // before the remaining providers are read.
    return newInstance(mChatPaymentInteractorProvider.get(), mChatPaymentByNewCardInteractorProvider.get(), mRepositoryProvider.get(), mResourcesProvider.get(), mRocketPaymentInteractorProvider.get(), mPurchaseOptionsInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mVersionInfoProvider.get(), mProductOptionsStateInteractorProvider.get(), mChatNavigatorInteractorProvider.get(), mCashbackControllerProvider.get(), mBillingRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; the argument list and order are identical, and nothing
   * is validated or cached.
   */
  public static ChatSetupPaymentInteractor_Factory create(
      Provider<ChatPaymentInteractor> chatPaymentInteractorProvider,
      Provider<ChatPaymentByNewCardInteractor> chatPaymentByNewCardInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<RocketPaymentInteractor> rocketPaymentInteractorProvider,
      Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ProductOptionsStateInteractor> productOptionsStateInteractorProvider,
      Provider<ChatNavigatorInteractor> chatNavigatorInteractorProvider,
      Provider<CashbackController> cashbackControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new ChatSetupPaymentInteractor_Factory(chatPaymentInteractorProvider, chatPaymentByNewCardInteractorProvider, repositoryProvider, resourcesProvider, rocketPaymentInteractorProvider, purchaseOptionsInteractorProvider, chatContextDataInteractorProvider, versionInfoProvider, productOptionsStateInteractorProvider, chatNavigatorInteractorProvider, cashbackControllerProvider, billingRepositoryProvider);
  }

  /**
   * Builds the interactor from plain instances, skipping the providers, so a caller that already
   * holds all twelve dependencies can construct one directly. The argument order must match the
   * interactor's constructor exactly, since it is forwarded one to one.
   */
  public static ChatSetupPaymentInteractor newInstance(
      ChatPaymentInteractor chatPaymentInteractor,
      ChatPaymentByNewCardInteractor chatPaymentByNewCardInteractor,
      ChatStateMachineRepository repository, ResourcesWrapper resources,
      RocketPaymentInteractor rocketPaymentInteractor,
      PurchaseOptionsInteractor purchaseOptionsInteractor,
      ChatContextDataInteractor chatContextDataInteractor, VersionInfoProvider.Runner versionInfo,
      ProductOptionsStateInteractor productOptionsStateInteractor,
      ChatNavigatorInteractor chatNavigatorInteractor, CashbackController cashbackController,
      BillingRepository billingRepository) {
    // Forwards the arguments unchanged; every call creates a separate ChatSetupPaymentInteractor.
    return new ChatSetupPaymentInteractor(chatPaymentInteractor, chatPaymentByNewCardInteractor, repository, resources, rocketPaymentInteractor, purchaseOptionsInteractor, chatContextDataInteractor, versionInfo, productOptionsStateInteractor, chatNavigatorInteractor, cashbackController, billingRepository);
  }
}
