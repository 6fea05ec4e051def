/*
 * Creates CollectionRocketInteractor instances from two stored providers, one for Rocket and one
 * for StringResourceWrapper. Both are resolved together each time get runs, and the factory keeps
 * no other state.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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
    // The arguments follow the interactor constructor's parameter order, Rocket first and the
    // string wrapper second. A new interactor is produced on every call.
    return new CollectionRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
