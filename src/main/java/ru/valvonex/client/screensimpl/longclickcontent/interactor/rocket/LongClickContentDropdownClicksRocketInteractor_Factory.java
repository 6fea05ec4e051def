/*
 * Builds LongClickContentDropdownClicksRocketInteractor for Dagger from three providers held in
 * its fields. Each get() call asks every provider for a value at that moment and passes the values
 * to the constructor as rocket, section interactor and string resource wrapper. Any sharing of
 * those values depends on how the providers are bound, not on this factory.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LongClickContentDropdownClicksRocketInteractor_Factory implements Factory<LongClickContentDropdownClicksRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<LongClickContentRocketSectionInteractor> mLongClickContentRocketSectionInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public LongClickContentDropdownClicksRocketInteractor_Factory(
      Provider<Rocket> mRocketProvider,
      Provider<LongClickContentRocketSectionInteractor> mLongClickContentRocketSectionInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mLongClickContentRocketSectionInteractorProvider = mLongClickContentRocketSectionInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public LongClickContentDropdownClicksRocketInteractor get() {
    // The providers are queried in argument order on every call and nothing is stored here, so two
    // calls give two distinct interactor objects.
    return new LongClickContentDropdownClicksRocketInteractor(mRocketProvider.get(), mLongClickContentRocketSectionInteractorProvider.get(), mStringResourceWrapperProvider.get());
  }
}
