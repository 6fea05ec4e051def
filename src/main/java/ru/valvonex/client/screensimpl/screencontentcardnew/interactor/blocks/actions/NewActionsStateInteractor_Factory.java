/*
 * Builds NewActionsStateInteractor instances from a ContentParamsHolder and a
 * StringResourceWrapper. create saves both providers, and every get call resolves them and
 * constructs a fresh interactor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewActionsStateInteractor_Factory implements Factory {
  public final Provider contentParamsHolderProvider;

  public final Provider stringsProvider;

  private NewActionsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    // The params-holder provider is read before the strings provider. A type mismatch in either
    // throws ClassCastException before the interactor is created.
    return new NewActionsStateInteractor((ContentParamsHolder) contentParamsHolderProvider.get(), (StringResourceWrapper) stringsProvider.get());
  }

  public static NewActionsStateInteractor_Factory create(
      Provider contentParamsHolderProvider,
      Provider stringsProvider) {
    // The two providers must arrive in the order params holder, then strings, to match the casts
    // in get.
    return new NewActionsStateInteractor_Factory(contentParamsHolderProvider, stringsProvider);
  }
}
