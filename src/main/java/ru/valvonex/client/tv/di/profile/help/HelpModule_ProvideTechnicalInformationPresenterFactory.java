/*
 * Wraps HelpModule.provideTechnicalInformationPresenter as a Dagger Factory that produces a
 * DeviceInfoPresenter from a DeviceInfoPresenterImpl fetched on each get(). The method name and
 * the bound type differ, so look this binding up by DeviceInfoPresenter, not by its name.
 */
package ru.valvonex.client.tv.di.profile.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenter;
import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpModule_ProvideTechnicalInformationPresenterFactory implements Factory<DeviceInfoPresenter> {
  private final HelpModule module;

  private final Provider<DeviceInfoPresenterImpl> presenterProvider;

  public HelpModule_ProvideTechnicalInformationPresenterFactory(HelpModule module,
      Provider<DeviceInfoPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceInfoPresenter get() {
    // Every call goes to presenterProvider. The DoubleCheck wrapper in DaggerHelpComponent is what
    // limits this to one call per component.
    return provideTechnicalInformationPresenter(module, presenterProvider.get());
  }

  public static HelpModule_ProvideTechnicalInformationPresenterFactory create(HelpModule module,
      Provider<DeviceInfoPresenterImpl> presenterProvider) {
    return new HelpModule_ProvideTechnicalInformationPresenterFactory(module, presenterProvider);
  }

  public static DeviceInfoPresenter provideTechnicalInformationPresenter(HelpModule module,
      DeviceInfoPresenterImpl presenter) {
    // The module passes its argument straight back, so null here can only come from the impl
    // provider, and it throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTechnicalInformationPresenter(presenter));
  }
}
