/*
 * Supplies a CastMessageHelper by delegating each get() to a no-argument CastModule method,
 * failing with a NullPointerException if that method returns null.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.CastMessageHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CastModule_ProvideCastMessageHelperControllerFactory implements Factory<CastMessageHelper> {
    private final CastModule module;

    private CastModule_ProvideCastMessageHelperControllerFactory(CastModule module) {
        this.module = module;
    }

    @Override
    public CastMessageHelper get() {
        // Nothing is cached here: every get() calls the module method again, so whether callers
        // share one helper depends on CastModule.
        return provideCastMessageHelperController(module);
    }

    /**
     * The constructor is private, so create is the only way to obtain this factory.
     */
    public static CastModule_ProvideCastMessageHelperControllerFactory create(CastModule module) {
        return new CastModule_ProvideCastMessageHelperControllerFactory(module);
    }

    public static CastMessageHelper provideCastMessageHelperController(CastModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCastMessageHelperController());
    }
}
