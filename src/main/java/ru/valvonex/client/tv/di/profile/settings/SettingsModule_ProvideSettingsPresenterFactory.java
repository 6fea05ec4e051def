/*
 * Adapts the SettingsModule binding into a Factory: get pulls a SettingsPresenterImpl from the
 * wrapped provider, passes it through the module method and null-checks the result. The component
 * wraps the result of create in DoubleCheck, so get runs at most once per component.
 */
package ru.valvonex.client.tv.di.profile.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenter;
import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  private final Provider<SettingsPresenterImpl> presenterProvider;

  public SettingsModule_ProvideSettingsPresenterFactory(SettingsModule module,
      Provider<SettingsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The implementation is resolved first on every call; this factory does not cache anything
    // itself.
    return provideSettingsPresenter(module, presenterProvider.get());
  }

  public static SettingsModule_ProvideSettingsPresenterFactory create(SettingsModule module,
      Provider<SettingsPresenterImpl> presenterProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(module, presenterProvider);
  }

  public static SettingsPresenter provideSettingsPresenter(SettingsModule instance,
      SettingsPresenterImpl presenter) {
    // A null returned from the module method raises a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter(presenter));
  }
}
