/*
 * Dagger factory for FlavorProviderImpl, which takes no dependencies. create returns one shared
 * factory from a nested holder class, built when that class is first initialised, while each get
 * builds a new FlavorProviderImpl.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FlavorProviderImpl_Factory implements Factory {

    public static final class InstanceHolder {
        public static final FlavorProviderImpl_Factory INSTANCE = new FlavorProviderImpl_Factory();

        private InstanceHolder() {
        }
    }

    public static FlavorProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public FlavorProviderImpl get() {
        return new FlavorProviderImpl();
    }
}
