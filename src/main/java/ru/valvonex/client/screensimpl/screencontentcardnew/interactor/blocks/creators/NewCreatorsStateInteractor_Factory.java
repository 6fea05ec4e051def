/*
 * Builds a NewCreatorsStateInteractor from one ContentParamsHolder provider, which create stores
 * in a public final field. Each get call fetches a holder and returns a new interactor, caching
 * nothing. NewCreatorsBlockInteractor_Factory draws its holder through a separate provider, so the
 * two see the same holder only if those providers agree.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewCreatorsStateInteractor_Factory implements Factory<NewCreatorsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  // Private, so create is the only entry; a null provider is not rejected until get runs.
  private NewCreatorsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public NewCreatorsStateInteractor get() {
    return new NewCreatorsStateInteractor(contentParamsHolderProvider.get());
  }

  public static NewCreatorsStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    return new NewCreatorsStateInteractor_Factory(contentParamsHolderProvider);
  }
}
