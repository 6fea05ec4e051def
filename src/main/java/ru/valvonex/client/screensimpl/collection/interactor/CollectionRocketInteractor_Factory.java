/*
 * Dagger factory for CollectionRocketInteractor that keeps two providers, one for Rocket and one
 * for StringResourceWrapper, and on each get() resolves both and hands them to a newly constructed
 * interactor.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionRocketInteractor_Factory implements Factory<CollectionRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public CollectionRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public CollectionRocketInteractor get() {
    // Arguments follow the constructor's parameter order, Rocket first and then the string
    // wrapper; both are resolved again on each call.
    return new CollectionRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
