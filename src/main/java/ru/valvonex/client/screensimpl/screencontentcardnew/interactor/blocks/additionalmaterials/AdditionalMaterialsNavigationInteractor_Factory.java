/*
 * Supplies AdditionalMaterialsNavigationInteractor instances to Dagger by combining a Navigator
 * with three button-related dependencies: a HomerButtonsNavigator, a HomerButtonsInteractor and a
 * ButtonsTypeDataInteractor. create wraps the four providers in a factory whose private
 * constructor only copies them into final fields. Every get() asks each provider once, in
 * declaration order, and hands the results to a new interactor, so no instance is kept between
 * calls.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons.HomerButtonsNavigator;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalMaterialsNavigationInteractor_Factory implements Factory<AdditionalMaterialsNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider;

  public final Provider<HomerButtonsInteractor> homerButtonsInteractorProvider;

  public final Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider;

  // No null checks are made here, so a missing provider is only noticed when get() dereferences
  // it.
  private AdditionalMaterialsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider,
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider,
      Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.homerButtonsNavigatorProvider = homerButtonsNavigatorProvider;
    this.homerButtonsInteractorProvider = homerButtonsInteractorProvider;
    this.buttonsTypeDataInteractorProvider = buttonsTypeDataInteractorProvider;
  }

  @Override
  public AdditionalMaterialsNavigationInteractor get() {
    // The arguments are positional, so this order has to follow the interactor constructor's
    // parameter list, with the navigator first and the buttons-type data interactor last. Each
    // call builds a fresh interactor.
    return new AdditionalMaterialsNavigationInteractor(navigatorProvider.get(), homerButtonsNavigatorProvider.get(), homerButtonsInteractorProvider.get(), buttonsTypeDataInteractorProvider.get());
  }

  public static AdditionalMaterialsNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider,
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider,
      Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider) {
    return new AdditionalMaterialsNavigationInteractor_Factory(navigatorProvider, homerButtonsNavigatorProvider, homerButtonsInteractorProvider, buttonsTypeDataInteractorProvider);
  }
}
