/*
 * Builds a CreatorsStateInteractor whose only dependency is the content params holder, resolved
 * through its provider on each get() call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreatorsStateInteractor_Factory implements Factory<CreatorsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public CreatorsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public CreatorsStateInteractor get() {
    // Each call returns a new interactor, whatever holder instance the provider gives.
    return new CreatorsStateInteractor(contentParamsHolderProvider.get());
  }
}
