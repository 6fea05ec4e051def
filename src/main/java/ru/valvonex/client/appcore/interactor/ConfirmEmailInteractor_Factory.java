/*
 * Dagger factory producing a new ConfirmEmailInteractor on each get() call, built around whatever
 * LoginRepository its single provider returns at that moment.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.LoginRepository;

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
public final class ConfirmEmailInteractor_Factory implements Factory<ConfirmEmailInteractor> {
  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public ConfirmEmailInteractor_Factory(Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public ConfirmEmailInteractor get() {
    // The provider is consulted here rather than in the constructor, so the repository is resolved
    // only when an interactor is requested.
    return new ConfirmEmailInteractor(mLoginRepositoryProvider.get());
  }
}
