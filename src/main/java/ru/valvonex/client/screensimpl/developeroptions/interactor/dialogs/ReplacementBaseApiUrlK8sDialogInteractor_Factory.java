/*
 * Builds ReplacementBaseApiUrlK8sDialogInteractor objects from string resources and a
 * ReplacementBaseApiUrlK8sInteractor. Values flow from the providers handed to create into each
 * new dialog interactor at get() time. The dialog layer therefore receives the lower-level
 * interactor rather than its data source directly.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.developeroptions.interactor.ReplacementBaseApiUrlK8sInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplacementBaseApiUrlK8sDialogInteractor_Factory implements Factory<ReplacementBaseApiUrlK8sDialogInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Provides the lower-level interactor. Resolving it may in turn resolve the string resources and
   * the data source that interactor needs.
   */
  public final Provider<ReplacementBaseApiUrlK8sInteractor> replacementBaseApiUrlK8sInteractorProvider;

  private ReplacementBaseApiUrlK8sDialogInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ReplacementBaseApiUrlK8sInteractor> replacementBaseApiUrlK8sInteractorProvider) {
    this.stringsProvider = stringsProvider;
    this.replacementBaseApiUrlK8sInteractorProvider = replacementBaseApiUrlK8sInteractorProvider;
  }

  @Override
  public ReplacementBaseApiUrlK8sDialogInteractor get() {
    // Returns a new object on each call, with strings resolved before the nested interactor.
    return new ReplacementBaseApiUrlK8sDialogInteractor(stringsProvider.get(), replacementBaseApiUrlK8sInteractorProvider.get());
  }

  /**
   * Stores both providers as given, so no dependency is built until get().
   */
  public static ReplacementBaseApiUrlK8sDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ReplacementBaseApiUrlK8sInteractor> replacementBaseApiUrlK8sInteractorProvider) {
    return new ReplacementBaseApiUrlK8sDialogInteractor_Factory(stringsProvider, replacementBaseApiUrlK8sInteractorProvider);
  }
}
