/*
 * Supplies MainStateInteractor objects built around a ContentParamsHolder, which is looked up from
 * the provider only when get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainStateInteractor_Factory implements Factory<MainStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public MainStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public MainStateInteractor get() {
    // MainBlockInteractor_Factory also takes a ContentParamsHolder provider. The two interactors
    // see the same holder only if both providers return the same object.
    return new MainStateInteractor(contentParamsHolderProvider.get());
  }
}
