/*
 * Dagger factory that creates a new ConfirmEmailRocketInteractor for each get() call, passing it
 * the Rocket obtained from the stored provider.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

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
public final class ConfirmEmailRocketInteractor_Factory implements Factory<ConfirmEmailRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public ConfirmEmailRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public ConfirmEmailRocketInteractor get() {
    // The Rocket is fetched on each call, so whether successive interactors share one Rocket
    // depends on the provider's own scoping.
    return new ConfirmEmailRocketInteractor(mRocketProvider.get());
  }
}
