/*
 * Supplies AdditionalMaterialsRocketInteractor instances to Dagger, wiring a
 * NewContentCardRocketInteractor, a ContentCardInfoInteractor, a ContentParamsHolder and a
 * StringResourceWrapper into each one. The factory is obtained through create, which keeps the
 * providers as they are, and get() then resolves all four and constructs the interactor. The
 * ContentParamsHolder and StringResourceWrapper providers have the same types as those of the
 * state interactor factory. Whether both factories receive one shared object depends on how those
 * providers are bound, not on this class.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalMaterialsRocketInteractor_Factory implements Factory<AdditionalMaterialsRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private AdditionalMaterialsRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.contentCardInfoInteractorProvider = contentCardInfoInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public AdditionalMaterialsRocketInteractor get() {
    // A new interactor is built on each call and nothing is cached. The providers are read in
    // argument order, left to right, so any side effects of their get() methods happen in that
    // sequence.
    return new AdditionalMaterialsRocketInteractor(contentCardRocketInteractorProvider.get(), contentCardInfoInteractorProvider.get(), contentParamsHolderProvider.get(), stringsProvider.get());
  }

  public static AdditionalMaterialsRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new AdditionalMaterialsRocketInteractor_Factory(contentCardRocketInteractorProvider, contentCardInfoInteractorProvider, contentParamsHolderProvider, stringsProvider);
  }
}
