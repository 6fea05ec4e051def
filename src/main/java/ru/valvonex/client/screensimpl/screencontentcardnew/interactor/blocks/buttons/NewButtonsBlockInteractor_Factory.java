/*
 * Assembles NewButtonsBlockInteractor from seven providers. Three of them yield types whose
 * factories appear alongside this one: HomerButtonsNavigator, HomerRocketInteractor and
 * NewButtonsStateInteractor. One get here can therefore drive those factories' get methods in
 * turn, and through them up to eighteen further provider calls. Constructor arguments are resolved
 * left to right, so the data, params and buttons interactors are obtained before the navigator,
 * rocket and state interactors.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor;

/**
 * Holds only providers and no built objects, so the factory can be created before any of its
 * dependencies exist.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewButtonsBlockInteractor_Factory implements Factory<NewButtonsBlockInteractor> {
  public final Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<HomerButtonsInteractor> homerButtonsInteractorProvider;

  // Resolving this provider may itself build a HomerButtonsNavigator with its own eight
  // dependencies.
  public final Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider;

  // Named for its role, not its type; it supplies a HomerRocketInteractor, not a
  // BroadcastsRocketInteractor.
  public final Provider<HomerRocketInteractor> rocketInteractorProvider;

  // Supplies the state interactor, whose own construction needs an Android Context.
  public final Provider<NewButtonsStateInteractor> stateInteractorProvider;

  public final Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

  // Private; it stores seven providers and resolves none.
  private NewButtonsBlockInteractor_Factory(
      Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider,
      Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider,
      Provider<HomerRocketInteractor> rocketInteractorProvider,
      Provider<NewButtonsStateInteractor> stateInteractorProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider) {
    this.buttonsTypeDataInteractorProvider = buttonsTypeDataInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.homerButtonsInteractorProvider = homerButtonsInteractorProvider;
    this.homerButtonsNavigatorProvider = homerButtonsNavigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
    this.subscribeDataInteractorProvider = subscribeDataInteractorProvider;
  }

  // Builds a new block interactor on every call; the seven provider calls run in the parameter
  // order written here.
  @Override
  public NewButtonsBlockInteractor get() {
    return new NewButtonsBlockInteractor(buttonsTypeDataInteractorProvider.get(), contentParamsHolderProvider.get(), homerButtonsInteractorProvider.get(), homerButtonsNavigatorProvider.get(), rocketInteractorProvider.get(), stateInteractorProvider.get(), subscribeDataInteractorProvider.get());
  }

  // The argument order must line up with the private constructor and the fields, which follow the
  // same sequence.
  public static NewButtonsBlockInteractor_Factory create(
      Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider,
      Provider<HomerButtonsNavigator> homerButtonsNavigatorProvider,
      Provider<HomerRocketInteractor> rocketInteractorProvider,
      Provider<NewButtonsStateInteractor> stateInteractorProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider) {
    return new NewButtonsBlockInteractor_Factory(buttonsTypeDataInteractorProvider, contentParamsHolderProvider, homerButtonsInteractorProvider, homerButtonsNavigatorProvider, rocketInteractorProvider, stateInteractorProvider, subscribeDataInteractorProvider);
  }
}
