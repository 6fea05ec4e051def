/*
 * Dagger factory for the BuildProp binding: get() passes the held BuildPropModule to the static
 * provideBuildProp, which returns the module's result after a null check.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.buildprop.BuildProp;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuildPropModule_ProvideBuildPropFactory implements Factory<BuildProp> {
  private final BuildPropModule module;

  public BuildPropModule_ProvideBuildPropFactory(BuildPropModule module) {
    this.module = module;
  }

  @Override
  public BuildProp get() {
    return provideBuildProp(module);
  }

  public static BuildPropModule_ProvideBuildPropFactory create(BuildPropModule module) {
    return new BuildPropModule_ProvideBuildPropFactory(module);
  }

  public static BuildProp provideBuildProp(BuildPropModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, for
    // instance if the INSTANCE field were read before it was set.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildProp());
  }
}
