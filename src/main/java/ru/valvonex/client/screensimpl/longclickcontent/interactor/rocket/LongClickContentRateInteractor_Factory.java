/*
 * Dagger factory for LongClickContentRateInteractor that holds providers for the rocket, the
 * string resource wrapper and the section interactor; get() pulls one value from each and
 * constructs a new interactor.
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
public final class LongClickContentRateInteractor_Factory implements Factory<LongClickContentRateInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<LongClickContentRocketSectionInteractor> mLongClickContentRocketSectionInteractorProvider;

  public LongClickContentRateInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<LongClickContentRocketSectionInteractor> mLongClickContentRocketSectionInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mLongClickContentRocketSectionInteractorProvider = mLongClickContentRocketSectionInteractorProvider;
  }

  @Override
  public LongClickContentRateInteractor get() {
    // The argument order is rocket, string wrapper, section interactor. The dropdown factory
    // passes the section interactor second, so match each factory to its own constructor when
    // reordering parameters.
    return new LongClickContentRateInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get(), mLongClickContentRocketSectionInteractorProvider.get());
  }
}
