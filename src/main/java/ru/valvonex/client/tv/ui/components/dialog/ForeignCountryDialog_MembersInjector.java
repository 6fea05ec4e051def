/*
 * A Dagger-generated injector for ForeignCountryDialog. It holds two providers, one for the
 * version info runner and one for the support info interactor. On each injectMembers call it asks
 * both providers for a value and writes the results into the dialog's fields.
 */
package ru.valvonex.client.tv.ui.components.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
public final class ForeignCountryDialog_MembersInjector implements MembersInjector<ForeignCountryDialog> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  /**
   * The generated component passes in the providers, one for each injected field.
   */
  public ForeignCountryDialog_MembersInjector(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
  }

  @Override
  public void injectMembers(ForeignCountryDialog instance) {
    // Each get happens per injection, so an unscoped binding yields a new object for every dialog.
    instance.mRunner = mRunnerProvider.get();
    instance.mSupportInfoInteractor = mSupportInfoInteractorProvider.get();
  }
}
