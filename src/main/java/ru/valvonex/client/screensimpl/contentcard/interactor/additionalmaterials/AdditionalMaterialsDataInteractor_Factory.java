/*
 * Creates an AdditionalMaterialsDataInteractor whose only dependency, a ContentCardInfoInteractor,
 * is pulled from the stored provider on each get() call rather than at construction.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalMaterialsDataInteractor_Factory implements Factory<AdditionalMaterialsDataInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public AdditionalMaterialsDataInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
  }

  @Override
  public AdditionalMaterialsDataInteractor get() {
    // Every call builds a new interactor. Whether two results share one ContentCardInfoInteractor
    // depends on what the provider returns.
    return new AdditionalMaterialsDataInteractor(mContentCardInfoInteractorProvider.get());
  }
}
