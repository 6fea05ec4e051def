/*
 * A Dagger factory that builds a new NotificationsReadInteractor on each get call, taking the
 * repository from the injected provider at that moment rather than at construction.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.notifications.repository.NotificationsReadRepository;

public final class NotificationsReadInteractor_Factory implements Factory<NotificationsReadInteractor> {
    private final Provider<NotificationsReadRepository> repositoryProvider;

    public NotificationsReadInteractor_Factory(Provider<NotificationsReadRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NotificationsReadInteractor get() {
        Provider<NotificationsReadRepository> repositoryProvider = this.repositoryProvider;
        // Asking the provider on every call means whether instances share one repository depends
        // on the provider's scoping.
        return new NotificationsReadInteractor(repositoryProvider.get());
    }
}
