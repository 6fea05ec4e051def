/*
 * Supplies the AdjustResizeController binding by asking a module method to turn an
 * AdjustResizeControllerImpl into the interface type. The factory holds the module instance and a
 * provider for the implementation. Each get() fetches a value from that provider and hands it to
 * the module, and the static helper rejects a null result.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.AdjustResizeControllerImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdjustResizeControllerModule_ProviderAdjustResizeControllerFactory implements Factory<AdjustResizeController> {
    private final AdjustResizeControllerModule module;
    /**
     * Queried once per get(), so how many AdjustResizeControllerImpl objects exist depends on this
     * provider's own scoping, not on this factory.
     */
    private final Provider<AdjustResizeControllerImpl> implProvider;

    private AdjustResizeControllerModule_ProviderAdjustResizeControllerFactory(AdjustResizeControllerModule module, Provider<AdjustResizeControllerImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public AdjustResizeController get() {
        return providerAdjustResizeController(module, implProvider.get());
    }

    public static AdjustResizeControllerModule_ProviderAdjustResizeControllerFactory create(AdjustResizeControllerModule module, Provider<AdjustResizeControllerImpl> implProvider) {
        return new AdjustResizeControllerModule_ProviderAdjustResizeControllerFactory(module, implProvider);
    }

    public static AdjustResizeController providerAdjustResizeController(AdjustResizeControllerModule instance, AdjustResizeControllerImpl impl) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null from this binding.
        return Preconditions.checkNotNullFromProvides(instance.providerAdjustResizeController(impl));
    }
}
