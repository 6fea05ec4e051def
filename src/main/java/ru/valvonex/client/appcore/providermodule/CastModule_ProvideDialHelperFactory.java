/*
 * Supplies a DialSdkHelper by calling CastModule.provideDialHelper on each get(), with the same
 * null check as the CastMessageHelper factory in this package.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.DialSdkHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CastModule_ProvideDialHelperFactory implements Factory<DialSdkHelper> {
    private final CastModule module;

    private CastModule_ProvideDialHelperFactory(CastModule module) {
        this.module = module;
    }

    @Override
    public DialSdkHelper get() {
        return provideDialHelper(module);
    }

    public static CastModule_ProvideDialHelperFactory create(CastModule module) {
        return new CastModule_ProvideDialHelperFactory(module);
    }

    public static DialSdkHelper provideDialHelper(CastModule instance) {
        // A null from the module method raises a NullPointerException here rather than reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideDialHelper());
    }
}
