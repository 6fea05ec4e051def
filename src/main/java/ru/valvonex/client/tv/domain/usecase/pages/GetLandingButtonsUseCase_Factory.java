/*
 * Supplies GetLandingButtonsUseCase instances to Dagger from a SubscriptionController provider and
 * a LandingRepository provider, which the constructor only stores.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.rx.LandingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLandingButtonsUseCase_Factory implements Factory<GetLandingButtonsUseCase> {
  /**
   * First constructor argument. It is kept as a provider so the controller is obtained only when a
   * use case is built.
   */
  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public GetLandingButtonsUseCase_Factory(
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<LandingRepository> mLandingRepositoryProvider) {
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
  }

  @Override
  public GetLandingButtonsUseCase get() {
    // The subscription controller is resolved before the landing repository, following the use
    // case constructor. Every call yields a newly constructed use case.
    return new GetLandingButtonsUseCase(mSubscriptionControllerProvider.get(), mLandingRepositoryProvider.get());
  }
}
