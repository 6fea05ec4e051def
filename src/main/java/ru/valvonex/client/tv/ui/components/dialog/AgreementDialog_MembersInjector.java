/*
 * A Dagger-generated injector that sets AgreementDialog's text-from-URL interactor. It gets the
 * value from a provider each time injectMembers runs, so the dialog receives whatever instance
 * that binding's scope yields.
 */
package ru.valvonex.client.tv.ui.components.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor;

@DaggerGenerated
@QualifierMetadata
public final class AgreementDialog_MembersInjector implements MembersInjector<AgreementDialog> {
  public final Provider<GetTextFromUrlInteractor> mGetTextFromUrlInteractorProvider;

  public AgreementDialog_MembersInjector(
      Provider<GetTextFromUrlInteractor> mGetTextFromUrlInteractorProvider) {
    this.mGetTextFromUrlInteractorProvider = mGetTextFromUrlInteractorProvider;
  }

  @Override
  public void injectMembers(AgreementDialog instance) {
    // The assignment goes straight to the field, so the field cannot be private.
    instance.mGetTextFromUrlInteractor = mGetTextFromUrlInteractorProvider.get();
  }
}
