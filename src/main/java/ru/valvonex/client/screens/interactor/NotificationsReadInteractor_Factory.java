/*
 * Supplies NotificationsReadInteractor instances through Dagger's Factory interface. Each get()
 * call builds one around the NotificationsRepository taken from the stored provider.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.NotificationsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsReadInteractor_Factory implements Factory<NotificationsReadInteractor> {
  public final Provider<NotificationsRepository> mRepositoryProvider;

  public NotificationsReadInteractor_Factory(
      Provider<NotificationsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public final NotificationsReadInteractor get() {
    // Builds a new interactor per call. Whether the repository is shared depends on how the
    // provider was bound.
    return new NotificationsReadInteractor(mRepositoryProvider.get());
  }
}
