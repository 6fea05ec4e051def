/*
 * Dagger factory that hands one UserRepository, taken from its provider at call time, to each new
 * SendPincodeInteractor.
 */
package ru.valvonex.client.screensimpl.pincode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendPincodeInteractor_Factory implements Factory<SendPincodeInteractor> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public SendPincodeInteractor_Factory(Provider<UserRepository> mUserRepositoryProvider) {
    // Stored without a null check, so a null provider only fails later, when get dereferences it.
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public SendPincodeInteractor get() {
    return new SendPincodeInteractor(mUserRepositoryProvider.get());
  }
}
