/*
 * Supplies ChildSettingsData to the injection graph by asking ChooseAgeModule's
 * provideChildSettingsData method for it. get() passes the stored module to the static helper, and
 * the helper rejects a null result.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.profilewatching.ChildSettingsData;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAgeModule_ProvideChildSettingsDataFactory implements Factory<ChildSettingsData> {
  private final ChooseAgeModule module;

  public ChooseAgeModule_ProvideChildSettingsDataFactory(ChooseAgeModule module) {
    this.module = module;
  }

  @Override
  public ChildSettingsData get() {
    return provideChildSettingsData(module);
  }

  public static ChooseAgeModule_ProvideChildSettingsDataFactory create(ChooseAgeModule module) {
    return new ChooseAgeModule_ProvideChildSettingsDataFactory(module);
  }

  /**
   * The static form lets a caller that already holds the module skip creating the factory. If the
   * module returns null, a NullPointerException is thrown here instead of the null reaching the
   * consumer.
   */
  public static ChildSettingsData provideChildSettingsData(ChooseAgeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChildSettingsData());
  }
}
