package ru.valvonex.client.tv.di.profilewatching;

import com.google.android.play.core.assetpacks.v;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.WhoIsWatchingPresenterImpl;

/**
 * Despite the factory name, get() returns a WhoIsWatchingPresenterImpl taken unchanged from
 * selectProfilePresenterProvider.
 */
public final class WhoIsWatchingModule_ProvideCreateProfilePresenterFactory implements Provider {
    public final v module;
    public final Provider<WhoIsWatchingPresenterImpl> selectProfilePresenterProvider;

    public WhoIsWatchingModule_ProvideCreateProfilePresenterFactory(v module,
                                                                    Provider<WhoIsWatchingPresenterImpl> provider) {
        this.module = module;
        this.selectProfilePresenterProvider = provider;
    }

    @Override
    public final Object get() {
        v module = this.module;
        WhoIsWatchingPresenterImpl whoIsWatchingPresenterImpl = this.selectProfilePresenterProvider.get();
        // The module is null-checked only after the presenter is fetched and plays no other part,
        // so a null module throws after that provider has run.
        Objects.requireNonNull(module);
        return whoIsWatchingPresenterImpl;
    }
}
