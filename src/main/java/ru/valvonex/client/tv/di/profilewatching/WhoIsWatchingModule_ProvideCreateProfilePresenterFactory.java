/*
 * Binds the WhoIsWatchingPresenter interface to the WhoIsWatchingPresenterImpl produced by the
 * wrapped provider, so dependants ask for the interface while the implementation is built
 * elsewhere. It implements dagger.internal.Provider, so get is typed rather than returning Object.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.WhoIsWatchingPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.WhoIsWatchingPresenterImpl;

public final class WhoIsWatchingModule_ProvideCreateProfilePresenterFactory implements dagger.internal.Provider<WhoIsWatchingPresenter> {
    public final WhoIsWatchingModule module;
    /**
     * This provider is the sole source of the presenter instance, and whether each call makes a
     * new one depends entirely on it.
     */
    public final Provider<WhoIsWatchingPresenterImpl> selectProfilePresenterProvider;

    public WhoIsWatchingModule_ProvideCreateProfilePresenterFactory(WhoIsWatchingModule module,
                                                                    Provider<WhoIsWatchingPresenterImpl> provider) {
        this.module = module;
        this.selectProfilePresenterProvider = provider;
    }

    @Override
    public final WhoIsWatchingPresenter get() {
        WhoIsWatchingModule module = this.module;
        // The implementation is requested before the module null check. A null module therefore
        // still causes a presenter to be obtained before the NullPointerException is thrown.
        WhoIsWatchingPresenterImpl whoIsWatchingPresenterImpl = this.selectProfilePresenterProvider.get();
        Objects.requireNonNull(module);
        return whoIsWatchingPresenterImpl;
    }
}
