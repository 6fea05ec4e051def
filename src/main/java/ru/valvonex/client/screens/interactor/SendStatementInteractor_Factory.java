/*
 * Creates a new SendStatementInteractor on each get() from its two providers: the version runner
 * and the billing repository. The scope annotation on SendStatementInteractor is not applied here;
 * this factory never caches the instance it builds.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SendStatementInteractor_Factory implements Factory<SendStatementInteractor> {
    /**
     * Supplies the version runner used as the first constructor argument.
     */
    public final Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider;

    /**
     * Supplies the billing repository used as the second constructor argument.
     */
    public final Provider<BillingRepository> billingRepositoryProvider;

    public SendStatementInteractor_Factory(
            Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider,
            Provider<BillingRepository> billingRepositoryProvider) {
        this.versionInfoRunnerProvider = versionInfoRunnerProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
    }

    @Override
    public final SendStatementInteractor get() {
        return new SendStatementInteractor(versionInfoRunnerProvider.get(),billingRepositoryProvider.get()
        );
    }
}
