/*
 * Dagger factory that builds SafeShowAdultContentInteractor from a Navigator provider and an
 * AliveRunner provider, both given to the constructor. Each get call asks both providers for a
 * value and passes them to a new interactor.
 */
package ru.valvonex.client.arch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SafeShowAdultContentInteractor_Factory implements Factory<SafeShowAdultContentInteractor> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public SafeShowAdultContentInteractor_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<AliveRunner> mAliveRunnerProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
  }

  @Override
  public final SafeShowAdultContentInteractor get() {
    // Creates a new interactor on every call, and the providers are asked in constructor-argument
    // order.
    return new SafeShowAdultContentInteractor(mNavigatorProvider.get(), mAliveRunnerProvider.get());
  }
}
