/*
 * Supplies BroadcastDetailPresenter by asking a provider for the concrete
 * BroadcastDetailPresenterImpl and passing it through the module's provideBroadcastDetailPresenter
 * method. The instance get() path and the static helper share one route, so the module's binding
 * logic and the null check run on every request.
 */
package ru.valvonex.client.tv.di.sports;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenter;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BroadcastDetailModule_ProvideBroadcastDetailPresenterFactory implements Factory<BroadcastDetailPresenter> {
    private final BroadcastDetailModule module;

    /**
     * Asked anew on each get(); whether it returns a fresh or a shared implementation is decided
     * by that provider, not here.
     */
    private final Provider<BroadcastDetailPresenterImpl> presenterProvider;

    public BroadcastDetailModule_ProvideBroadcastDetailPresenterFactory(BroadcastDetailModule module,
            Provider<BroadcastDetailPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public BroadcastDetailPresenter get() {
        return provideBroadcastDetailPresenter(module, presenterProvider.get());
    }

    public static BroadcastDetailModule_ProvideBroadcastDetailPresenterFactory create(
            BroadcastDetailModule module, Provider<BroadcastDetailPresenterImpl> presenterProvider) {
        return new BroadcastDetailModule_ProvideBroadcastDetailPresenterFactory(module, presenterProvider);
    }

    public static BroadcastDetailPresenter provideBroadcastDetailPresenter(BroadcastDetailModule instance,
            BroadcastDetailPresenterImpl presenter) {
        // If the module method returns null, checkNotNullFromProvides throws instead of handing
        // null to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideBroadcastDetailPresenter(presenter));
    }
}
