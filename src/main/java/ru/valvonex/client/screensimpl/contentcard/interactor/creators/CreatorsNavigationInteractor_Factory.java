/*
 * Builds a CreatorsNavigationInteractor from the creators data interactor and a Navigator. It
 * keeps both as providers and resolves them only when get() is called.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;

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
public final class CreatorsNavigationInteractor_Factory implements Factory<CreatorsNavigationInteractor> {
  public final Provider<CreatorsDataInteractor> mDataInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public CreatorsNavigationInteractor_Factory(
      Provider<CreatorsDataInteractor> mDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public CreatorsNavigationInteractor get() {
    // Creates a new instance on each call, asking for the data interactor before the navigator.
    return new CreatorsNavigationInteractor(mDataInteractorProvider.get(), mNavigatorProvider.get());
  }
}
