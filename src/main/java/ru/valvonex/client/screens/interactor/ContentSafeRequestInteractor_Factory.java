/*
 * Builds ContentSafeRequestInteractor instances for Dagger from three providers: a version-info
 * runner, a who-am-I runner and a content request repository. The constructor only stores the
 * providers, so no dependency is resolved until get() is called.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class ContentSafeRequestInteractor_Factory implements Factory<ContentSafeRequestInteractor> {
    public final Provider<VersionInfoProvider.Runner> mVersionInfoRunnerProvider;

    public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider;

    public final Provider<ContentRequestRepository> mContentRequestRepositoryProvider;

    public ContentSafeRequestInteractor_Factory(
            Provider<VersionInfoProvider.Runner> mVersionInfoRunnerProvider,
            Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider,
            Provider<ContentRequestRepository> mContentRequestRepositoryProvider) {
        this.mVersionInfoRunnerProvider = mVersionInfoRunnerProvider;
        this.mWhoAmIRunnerProvider = mWhoAmIRunnerProvider;
        this.mContentRequestRepositoryProvider = mContentRequestRepositoryProvider;
    }

    @Override
    public ContentSafeRequestInteractor get() {
        // Each call builds a fresh interactor and asks every provider for a value at that moment,
        // in constructor argument order. Whether those values are shared instances depends on the
        // providers passed in.
        return new ContentSafeRequestInteractor(mVersionInfoRunnerProvider.get(), mWhoAmIRunnerProvider.get(), mContentRequestRepositoryProvider.get());
    }
}
