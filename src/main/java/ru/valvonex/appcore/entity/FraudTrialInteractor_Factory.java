/*
 * Dagger factory that assembles a FraudTrialInteractor from a PreferencesManager, a
 * UserController, a SubscriptionController and a Rocket. Each get() resolves all four providers in
 * that order and constructs a fresh interactor; the factory stores only the providers, never a
 * built instance.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FraudTrialInteractor_Factory implements Factory<FraudTrialInteractor> {
  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * SubscriptionController lives in this package, hence no import; its value is taken from the
   * provider anew on every get().
   */
  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<Rocket> mRocketProvider;

  public FraudTrialInteractor_Factory(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<Rocket> mRocketProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final FraudTrialInteractor get() {
    // Argument order mirrors the constructor's parameters.
    return new FraudTrialInteractor(mPreferencesManagerProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mRocketProvider.get());
  }
}
