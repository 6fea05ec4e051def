/*
 * Supplies InformerDataInteractor instances wired to three other interactors: landing data,
 * content card info and product options. The constructor stores three providers, and get()
 * resolves them and hands the results to newInstance. create and newInstance are static entry
 * points, one for injection wiring and one for building the interactor directly without providers.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;

@DaggerGenerated
public final class InformerDataInteractor_Factory implements Factory<InformerDataInteractor> {
  /**
   * Set once in the constructor and read on every get(); being public final, the providers cannot
   * be replaced after the factory is built.
   */
  public final Provider<LandingDataInteractor> mLandingDataInteractorProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public InformerDataInteractor_Factory(
      Provider<LandingDataInteractor> mLandingDataInteractorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider) {
    this.mLandingDataInteractorProvider = mLandingDataInteractorProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
  }

  @Override
  public InformerDataInteractor get() {
    // Java evaluates arguments left to right, so the landing provider is resolved before the card
    // info and product options providers, and each call yields a fresh interactor.
    return newInstance(mLandingDataInteractorProvider.get(), mContentCardInfoInteractorProvider.get(), mProductOptionsDataInteractorProvider.get());
  }

  public static InformerDataInteractor_Factory create(
      Provider<LandingDataInteractor> mLandingDataInteractorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider) {
    return new InformerDataInteractor_Factory(mLandingDataInteractorProvider, mContentCardInfoInteractorProvider, mProductOptionsDataInteractorProvider);
  }

  /**
   * All three values go straight to the InformerDataInteractor constructor in the same positions,
   * so the parameter order here has to follow that constructor.
   */
  public static InformerDataInteractor newInstance(LandingDataInteractor mLandingDataInteractor,
      ContentCardInfoInteractor mContentCardInfoInteractor,
      ProductOptionsDataInteractor mProductOptionsDataInteractor) {
    return new InformerDataInteractor(mLandingDataInteractor, mContentCardInfoInteractor, mProductOptionsDataInteractor);
  }
}
