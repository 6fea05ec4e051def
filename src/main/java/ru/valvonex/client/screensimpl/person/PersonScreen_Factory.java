/*
 * Dagger factory for PersonScreen that is built with four providers: a loading presenter selector,
 * a collection item state presenter, string resources and a column count helper. It stores them in
 * final public fields, and each get() call returns a new PersonScreen.
 */
package ru.valvonex.client.screensimpl.person;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.arch.uicomponent.presenter.CollectionItemStatePresenter;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Empty scope and qualifier metadata record that this binding has no scope annotation and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonScreen_Factory implements Factory<PersonScreen> {
  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<CollectionItemStatePresenter> mCollectionItemStatePresenterProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  /**
   * Stores each provider unchanged in the same order it is received, with no null checks, so a
   * null argument only surfaces if a later caller uses that field.
   */
  public PersonScreen_Factory(Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<CollectionItemStatePresenter> mCollectionItemStatePresenterProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider) {
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mCollectionItemStatePresenterProvider = mCollectionItemStatePresenterProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
  }

  /**
   * Each call yields a distinct PersonScreen instance, because this binding has no scope.
   */
  @Override
  public final PersonScreen get() {
    // PersonScreen takes no constructor arguments: the providers go unused.
    return new PersonScreen();
  }
}
