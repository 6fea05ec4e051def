/*
 * Supplies the module's choose type as a Factory<String>. get() delegates to the static method,
 * which reads the module field on each call and rejects null.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrialNotAvailableModule_ProvideChooseTypeFactory implements Factory<String> {
  private final TrialNotAvailableModule module;

  public TrialNotAvailableModule_ProvideChooseTypeFactory(TrialNotAvailableModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideChooseType(module);
  }

  public static TrialNotAvailableModule_ProvideChooseTypeFactory create(
      TrialNotAvailableModule module) {
    return new TrialNotAvailableModule_ProvideChooseTypeFactory(module);
  }

  public static String provideChooseType(TrialNotAvailableModule module) {
    String chooseType = module.provideChooseType();
    // In the trial component this factory sits inside DoubleCheck, so a null choose type fails on
    // first request rather than at build().
    Preconditions.checkNotNullFromProvides(chooseType);
    return chooseType;
  }
}
