/*
 * Supplies AdditionalMaterialsStateInteractor instances to Dagger from two providers, one for
 * ContentParamsHolder and one for StringResourceWrapper. create is the sole entry point because
 * the constructor is private, and get() resolves both providers to build a new interactor on each
 * call.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalMaterialsStateInteractor_Factory implements Factory<AdditionalMaterialsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private AdditionalMaterialsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public AdditionalMaterialsStateInteractor get() {
    // The holder is passed first and the string wrapper second, matching the constructor's
    // positional parameters. A null provider given to create fails here with a
    // NullPointerException.
    return new AdditionalMaterialsStateInteractor(contentParamsHolderProvider.get(), stringsProvider.get());
  }

  public static AdditionalMaterialsStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new AdditionalMaterialsStateInteractor_Factory(contentParamsHolderProvider, stringsProvider);
  }
}
