/*
 * Creates a DownloadsOnboardingRocketInteractor for Dagger from a Rocket provider and a
 * SubscriptionController provider. The constructor keeps them, and get() resolves them only when
 * an interactor is requested.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.rocket.Rocket;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DownloadsOnboardingRocketInteractor_Factory implements Factory<DownloadsOnboardingRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public DownloadsOnboardingRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public DownloadsOnboardingRocketInteractor get() {
    // Each call builds a separate interactor, asking the Rocket provider before the
    // SubscriptionController provider, in the interactor constructor's argument order.
    return new DownloadsOnboardingRocketInteractor(mRocketProvider.get(), mSubscriptionControllerProvider.get());
  }
}
