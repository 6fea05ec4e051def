/*
 * Supplies SuperVpkQuizRocketInteractor objects by resolving a Rocket provider and a Navigator
 * provider on every get call and passing both to a new interactor; the private constructor leaves
 * create as the only way in.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuperVpkQuizRocketInteractor_Factory implements Factory<SuperVpkQuizRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<Navigator> navigatorProvider;

  private SuperVpkQuizRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<Navigator> navigatorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SuperVpkQuizRocketInteractor get() {
    // mRocketProvider is asked first, then navigatorProvider; both are asked again on every call,
    // so each interactor comes from its own pair of lookups.
    return new SuperVpkQuizRocketInteractor(mRocketProvider.get(), navigatorProvider.get());
  }

  public static SuperVpkQuizRocketInteractor_Factory create(Provider<Rocket> mRocketProvider,
      Provider<Navigator> navigatorProvider) {
    return new SuperVpkQuizRocketInteractor_Factory(mRocketProvider, navigatorProvider);
  }
}
