/*
 * Dagger factory for ModernUnfinishedDeleteModeInteractor, which takes no dependencies. create
 * always returns the one shared factory kept in InstanceHolder, while get builds a new interactor
 * on each call.
 */
package ru.valvonex.pages.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModernUnfinishedDeleteModeInteractor_Factory implements Factory<ModernUnfinishedDeleteModeInteractor> {
    @Override
    public ModernUnfinishedDeleteModeInteractor get() {
        return new ModernUnfinishedDeleteModeInteractor();
    }

    public static ModernUnfinishedDeleteModeInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Java initialises this class, and with it INSTANCE, on first access and only once, even when
     * callers arrive concurrently.
     */
    public static final class InstanceHolder {
        public static final ModernUnfinishedDeleteModeInteractor_Factory INSTANCE = new ModernUnfinishedDeleteModeInteractor_Factory();

        private InstanceHolder() {
        }
    }
}
