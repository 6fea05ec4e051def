/*
 * Builds LogHelpInteractor objects for Dagger, holding a LogController provider and asking it for
 * a value on each get().
 */
package ru.valvonex.client.screensimpl.help.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.LogController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogHelpInteractor_Factory implements Factory<LogHelpInteractor> {
    public final Provider<LogController> mLogControllerProvider;

    public LogHelpInteractor_Factory(Provider<LogController> mLogControllerProvider) {
        // Only stores the provider; no LogController is requested until get(), and the final field
        // is never reassigned.
        this.mLogControllerProvider = mLogControllerProvider;
    }

    @Override
    public LogHelpInteractor get() {
        return new LogHelpInteractor(mLogControllerProvider.get());
    }
}
