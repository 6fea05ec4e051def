/*
 * Assembles an AdditionalMaterialsNavigationInteractor from five providers. They mix interactors
 * from this package and from the wider content card package with the app-level Navigator. The
 * constructor only keeps the providers. get() resolves one per constructor argument and returns a
 * fresh interactor each time.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalMaterialsNavigationInteractor_Factory implements Factory<AdditionalMaterialsNavigationInteractor> {
  /**
   * This provider type is also taken by AdditionalMaterialsBlockInteractor_Factory and
   * AdditionalMaterialsRocketInteractor_Factory. Those interactors receive one shared data
   * interactor only if the binding behind the providers hands out a single instance.
   */
  public final Provider<AdditionalMaterialsDataInteractor> mDataInteractorProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ContentButtonsBlockInteractor> mContentButtonsBlockInteractorProvider;

  /**
   * The fields are assigned by name, so the parameter order here does not affect get(). Only the
   * argument order inside get() must match the interactor's constructor.
   */
  public AdditionalMaterialsNavigationInteractor_Factory(
      Provider<AdditionalMaterialsDataInteractor> mDataInteractorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ContentButtonsBlockInteractor> mContentButtonsBlockInteractorProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mContentButtonsBlockInteractorProvider = mContentButtonsBlockInteractorProvider;
  }

  @Override
  public AdditionalMaterialsNavigationInteractor get() {
    // The five argument types all differ, so an argument put in the wrong slot fails to compile
    // instead of being silently swapped.
    return new AdditionalMaterialsNavigationInteractor(mDataInteractorProvider.get(), mContentCardInfoInteractorProvider.get(), mProductOptionsDataInteractorProvider.get(), mNavigatorProvider.get(), mContentButtonsBlockInteractorProvider.get());
  }
}
