/*
 * Supplies BroadcastPlayerPresenter by getting a BroadcastPlayerPresenterImpl from its provider
 * and routing it through the module's provideBroadcastPlayerPresenter method. get() and the static
 * helper follow the same path, so the module method and the null check apply on each request.
 */
package ru.valvonex.client.tv.di.sports;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenter;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BroadcastPlayerModule_ProvideBroadcastPlayerPresenterFactory implements Factory<BroadcastPlayerPresenter> {
    private final BroadcastPlayerModule module;

    /**
     * Queried on every get(); whether the implementation is new each time depends on that
     * provider.
     */
    private final Provider<BroadcastPlayerPresenterImpl> presenterProvider;

    public BroadcastPlayerModule_ProvideBroadcastPlayerPresenterFactory(
            BroadcastPlayerModule module, Provider<BroadcastPlayerPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public BroadcastPlayerPresenter get() {
        // The implementation is resolved first and then passed to the module, which returns it
        // unchanged as the interface type.
        return provideBroadcastPlayerPresenter(module, presenterProvider.get());
    }

    public static BroadcastPlayerModule_ProvideBroadcastPlayerPresenterFactory create(
            BroadcastPlayerModule module,
            Provider<BroadcastPlayerPresenterImpl> presenterProvider) {
        return new BroadcastPlayerModule_ProvideBroadcastPlayerPresenterFactory(module, presenterProvider);
    }

    public static BroadcastPlayerPresenter provideBroadcastPlayerPresenter(
            BroadcastPlayerModule instance, BroadcastPlayerPresenterImpl presenter) {
        // Throws via checkNotNullFromProvides if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideBroadcastPlayerPresenter(presenter));
    }
}
