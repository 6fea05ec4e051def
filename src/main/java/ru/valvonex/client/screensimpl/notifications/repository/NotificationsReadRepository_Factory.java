/*
 * A Dagger factory creating a new NotificationsReadRepository on each get call from the
 * version-info runner its provider supplies.
 */
package ru.valvonex.client.screensimpl.notifications.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

public final class NotificationsReadRepository_Factory implements Factory<NotificationsReadRepository> {
    private final Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider;

    public NotificationsReadRepository_Factory(Provider<VersionInfoProvider.Runner> provider) {
        this.versionInfoRunnerProvider = provider;
    }

    @Override
    public NotificationsReadRepository get() {
        Provider<VersionInfoProvider.Runner> provider = this.versionInfoRunnerProvider;
        // The provider is queried on every call, not once at construction.
        return new NotificationsReadRepository(provider.get());
    }
}
