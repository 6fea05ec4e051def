/*
 * Supplies BroadcastInfo taken from the module passed in at construction, with no other inputs.
 */
package ru.valvonex.client.tv.di.sports;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.broadcast.BroadcastInfo;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BroadcastDetailModule_ProvideBroadcastInfoFactory implements Factory<BroadcastInfo> {
    private final BroadcastDetailModule module;

    public BroadcastDetailModule_ProvideBroadcastInfoFactory(BroadcastDetailModule module) {
        this.module = module;
    }

    @Override
    public BroadcastInfo get() {
        return provideBroadcastInfo(module);
    }

    public static BroadcastDetailModule_ProvideBroadcastInfoFactory create(
            BroadcastDetailModule module) {
        return new BroadcastDetailModule_ProvideBroadcastInfoFactory(module);
    }

    public static BroadcastInfo provideBroadcastInfo(BroadcastDetailModule instance) {
        // The value comes only from the module instance, so every get() on one factory asks the
        // same module. If that module returns null, checkNotNullFromProvides throws rather than
        // passing null to the code being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideBroadcastInfo());
    }
}
