/*
 * Produces HomerRocketInteractor objects from five providers. Two of them, the buttons interactor
 * and the buttons-type data interactor, are the same types NewButtonsBlockInteractor_Factory asks
 * for, and the content-card rocket interactor type also feeds BroadcastsRocketInteractor_Factory.
 * Each get call resolves all five providers in constructor order and constructs a new interactor.
 * Whether consumers end up sharing those dependencies is decided by the providers passed to
 * create, not by this class.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomerRocketInteractor_Factory implements Factory<HomerRocketInteractor> {
  // Provider fields are public final: they cannot be reassigned after create, but any code can
  // call them directly.
  public final Provider<HomerButtonsInteractor> homerButtonsInteractorProvider;

  public final Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider;

  public final Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  // Called last in get, after the subscribe-data and resources providers have already been
  // resolved.
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  // Private, so create is the only way in; providers are stored as received.
  private HomerRocketInteractor_Factory(
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider,
      Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    this.homerButtonsInteractorProvider = homerButtonsInteractorProvider;
    this.buttonsTypeDataInteractorProvider = buttonsTypeDataInteractorProvider;
    this.subscribeDataInteractorProvider = subscribeDataInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
  }

  // Every call returns a different HomerRocketInteractor, and five provider calls happen each time
  // in the declared order.
  @Override
  public HomerRocketInteractor get() {
    return new HomerRocketInteractor(homerButtonsInteractorProvider.get(), buttonsTypeDataInteractorProvider.get(), subscribeDataInteractorProvider.get(), resourcesProvider.get(), contentCardRocketInteractorProvider.get());
  }

  // No validation happens here; a missing provider is noticed only when get dereferences it.
  public static HomerRocketInteractor_Factory create(
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider,
      Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    return new HomerRocketInteractor_Factory(homerButtonsInteractorProvider, buttonsTypeDataInteractorProvider, subscribeDataInteractorProvider, resourcesProvider, contentCardRocketInteractorProvider);
  }
}
