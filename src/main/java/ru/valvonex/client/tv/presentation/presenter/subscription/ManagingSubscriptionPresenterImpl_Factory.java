/*
 * Assembles a ManagingSubscriptionPresenterImpl from twelve providers. They supply billing data,
 * navigation, the user and subscription controllers, Rocket, strings, a state interactor, a Rocket
 * interactor, an Integer subscription id, a Boolean flag, a change-subscription interactor and a
 * TimeProvider. The constructor stores each provider in a same-named public final field. get()
 * then resolves all twelve left to right and passes them in the exact parameter order of the
 * presenter constructor, returning a new presenter per call. Two of the inputs, the Integer and
 * the Boolean, are plain values rather than services.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.groot.SubscriptionManagementRocketInteractor;
import ru.valvonex.client.screens.interactor.GetSubscriptionManagementStateInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;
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
public final class ManagingSubscriptionPresenterImpl_Factory implements Factory<ManagingSubscriptionPresenterImpl> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  // This provider supplies the interactor that is passed as the seventh constructor argument.
  public final Provider<GetSubscriptionManagementStateInteractor> mGetSubscriptionManagementStateInteractorProvider;

  public final Provider<SubscriptionManagementRocketInteractor> mRocketInteractorProvider;

  // The Integer id and the Boolean flag travel through providers just as the services do. Each
  // presenter therefore receives the values resolved at get() time, not values fixed when the
  // factory was built.
  public final Provider<Integer> mSubscriptionIdProvider;

  public final Provider<Boolean> mPincodeEnableSubscriptionProvider;

  public final Provider<PlayChangeSubscriptionInteractor> mPlayChangeSubscriptionInteractorProvider;

  // This is a Provider of a TimeProvider. Its get() yields the TimeProvider instance itself, which
  // is passed as the final constructor argument.
  public final Provider<TimeProvider> mTimeProvider;

  public ManagingSubscriptionPresenterImpl_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<Navigator> mNavigatorProvider, Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<Rocket> mRocketProvider, Provider<StringResourceWrapper> mStringsProvider,
      Provider<GetSubscriptionManagementStateInteractor> mGetSubscriptionManagementStateInteractorProvider,
      Provider<SubscriptionManagementRocketInteractor> mRocketInteractorProvider,
      Provider<Integer> mSubscriptionIdProvider,
      Provider<Boolean> mPincodeEnableSubscriptionProvider,
      Provider<PlayChangeSubscriptionInteractor> mPlayChangeSubscriptionInteractorProvider,
      Provider<TimeProvider> mTimeProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
    this.mGetSubscriptionManagementStateInteractorProvider = mGetSubscriptionManagementStateInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mSubscriptionIdProvider = mSubscriptionIdProvider;
    this.mPincodeEnableSubscriptionProvider = mPincodeEnableSubscriptionProvider;
    this.mPlayChangeSubscriptionInteractorProvider = mPlayChangeSubscriptionInteractorProvider;
    this.mTimeProvider = mTimeProvider;
  }

  @Override
  public ManagingSubscriptionPresenterImpl get() {
    // The twelve arguments come in a fixed order, and every type is distinct, so swapping two
    // would not compile. Adding a presenter dependency takes a new field, a new constructor
    // parameter and a new argument here, each in the matching position.
    return new ManagingSubscriptionPresenterImpl(mBillingRepositoryProvider.get(), mNavigatorProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mRocketProvider.get(), mStringsProvider.get(), mGetSubscriptionManagementStateInteractorProvider.get(), mRocketInteractorProvider.get(), mSubscriptionIdProvider.get(), mPincodeEnableSubscriptionProvider.get(), mPlayChangeSubscriptionInteractorProvider.get(), mTimeProvider.get());
  }
}
