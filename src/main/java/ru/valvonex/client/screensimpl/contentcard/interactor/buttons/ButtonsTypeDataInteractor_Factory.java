/*
 * Supplies a ButtonsTypeDataInteractor built from the content card info interactor, the product
 * options data interactor and the current episode interactor. The bundle block factory also takes
 * a ContentCardInfoInteractor provider, so the two may see one shared object or separate ones,
 * depending on how that provider is bound. The constructor only records providers, and resolution
 * happens in get().
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonsTypeDataInteractor_Factory implements Factory<ButtonsTypeDataInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider;

  public ButtonsTypeDataInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mCurrentEpisodeInteractorProvider = mCurrentEpisodeInteractorProvider;
  }

  @Override
  public ButtonsTypeDataInteractor get() {
    // Dependencies are resolved left to right: content info, product options, then current
    // episode, matching the constructor's parameter order.
    return new ButtonsTypeDataInteractor(mContentCardInfoInteractorProvider.get(), mProductOptionsDataInteractorProvider.get(), mCurrentEpisodeInteractorProvider.get());
  }
}
