/*
 * Makes ConfirmEmailPopupInteractor instances by combining an AliveRunner with a
 * ConfirmEmailInteractor. Both come from providers stored at construction and resolved on each
 * get. The result is what the popup presenter factory above can receive through its interactor
 * provider.
 */
package ru.valvonex.client.screensimpl.screenconfirmemailpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmEmailPopupInteractor_Factory implements Factory<ConfirmEmailPopupInteractor> {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider;

  public ConfirmEmailPopupInteractor_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mConfirmEmailInteractorProvider = mConfirmEmailInteractorProvider;
  }

  @Override
  public ConfirmEmailPopupInteractor get() {
    // A new interactor is built per call, with the runner first and the confirm-email interactor
    // second, matching its constructor.
    return new ConfirmEmailPopupInteractor(mAliveRunnerProvider.get(), mConfirmEmailInteractorProvider.get());
  }
}
