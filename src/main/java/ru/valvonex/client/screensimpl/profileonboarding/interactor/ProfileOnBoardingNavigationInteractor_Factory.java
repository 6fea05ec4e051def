/*
 * Creates ProfileOnBoardingNavigationInteractor objects by resolving the stored Navigator provider
 * at each get() call and handing the result to the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.profileonboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileOnBoardingNavigationInteractor_Factory implements Factory<ProfileOnBoardingNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public ProfileOnBoardingNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ProfileOnBoardingNavigationInteractor get() {
    // Every call constructs a fresh interactor, and the factory itself keeps no reference to
    // earlier results.
    return new ProfileOnBoardingNavigationInteractor(navigatorProvider.get());
  }
}
