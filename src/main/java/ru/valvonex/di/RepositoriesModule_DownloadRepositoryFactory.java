/*
 * Dagger factory for DownloadRepository: every get() call constructs a fresh
 * DownloadRepositoryImpl with no arguments and keeps no reference to it.
 */
package ru.valvonex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.modelrepository.rx.DownloadRepository;
import ru.valvonex.modelrepository.rx.DownloadRepositoryImpl;

public final class RepositoriesModule_DownloadRepositoryFactory implements Factory<DownloadRepository> {
    private final RepositoriesModule module;

    public RepositoriesModule_DownloadRepositoryFactory(RepositoriesModule module) {
        this.module = module;
    }

    @Override
    public DownloadRepository get() {
        DownloadRepository DownloadRepository =
                new DownloadRepositoryImpl();
        // checkNotNull returns the value unchanged, or throws NullPointerException with this
        // message if it is null.
        return Preconditions.checkNotNull(DownloadRepository, "Cannot return null from a non-@Nullable @Provides method");
    }
}
