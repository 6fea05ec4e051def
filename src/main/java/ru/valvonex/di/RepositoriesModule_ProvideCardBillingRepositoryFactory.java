/*
 * Dagger factory for CardBillingRepository: each get() fetches an ICacheManager from
 * cacheManagerProvider at that moment and builds a new CardBillingRepositoryImpl around it.
 * Whether repositories share one cache manager therefore depends on what that provider returns.
 */
package ru.valvonex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.modelrepository.rx.CardBillingRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

public final class RepositoriesModule_ProvideCardBillingRepositoryFactory implements Factory<CardBillingRepository> {
    private final RepositoriesModule module;
    private final Provider<ICacheManager> cacheManagerProvider;

    public RepositoriesModule_ProvideCardBillingRepositoryFactory(RepositoriesModule module, Provider<ICacheManager> cacheManagerProvider) {
        this.module = module;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public CardBillingRepository get() {
        CardBillingRepository CardBillingRepository =
                new CardBillingRepositoryImpl(cacheManagerProvider.get());
        // A null value here would throw NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(CardBillingRepository, "Cannot return null from a non-@Nullable @Provides method");
    }
}
