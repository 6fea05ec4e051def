/*
 * Creates PersonsStateInteractor objects for dependency injection from a string-resource provider
 * and a content-parameter provider. The constructor only stores both. get() resolves strings first
 * and parameters second, then passes them to a new interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons;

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
public final class PersonsStateInteractor_Factory implements Factory<PersonsStateInteractor> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public PersonsStateInteractor_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mStringsProvider = mStringsProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public PersonsStateInteractor get() {
    // The argument order here is strings, then parameters. That is the reverse of
    // NewSeasonsStateInteractor_Factory, which passes parameters before strings, so argument lists
    // copied between the two factories must be reordered to match each constructor.
    return new PersonsStateInteractor(mStringsProvider.get(), contentParamsHolderProvider.get());
  }
}
