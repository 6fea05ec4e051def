/*
 * Creates a ChangeAuthDataErrorInteractor on each get() by fetching a ChatStateMachineRepository
 * and a RocketAuthInteractor from the two providers handed in at construction.
 */
package ru.valvonex.client.screensimpl.chat.interactor.editinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeAuthDataErrorInteractor_Factory implements Factory<ChangeAuthDataErrorInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  public ChangeAuthDataErrorInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
  }

  @Override
  public final ChangeAuthDataErrorInteractor get() {
    // The repository provider is called before the RocketAuthInteractor provider, so a failure in
    // the first stops the second from being queried; each successful call returns a new interactor
    // object.
    return new ChangeAuthDataErrorInteractor(mRepositoryProvider.get(), mRocketAuthInteractorProvider.get());
  }
}
