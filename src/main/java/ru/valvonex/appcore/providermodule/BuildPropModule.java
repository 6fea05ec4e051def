/*
 * Dagger module that exposes the static BuildPropImpl.INSTANCE object under the BuildProp
 * interface as a singleton-scoped binding, with no dependencies of its own.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.tools.buildprop.BuildProp;
import ru.valvonex.tools.buildprop.BuildPropImpl;

/**
 * @see BuildProp
 */
@dagger.Module
public class BuildPropModule {

    public BuildPropModule() {
    }

    @Provides
    @Singleton
    public BuildProp provideBuildProp() {
        return BuildPropImpl.INSTANCE;
    }
}
