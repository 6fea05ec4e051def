/*
 * Creates EditProfileNavigationInteractor objects from three providers, for Navigator,
 * AppBuildConfiguration and ScreenResultProvider, and defers resolving them until get() is called.
 * The edit profile presenter's factory in this document also requests these three types directly.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileNavigationInteractor_Factory implements Factory<EditProfileNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public EditProfileNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public EditProfileNavigationInteractor get() {
    // All three providers are called on each get(), in constructor order, so each interactor gets
    // whatever those providers return at that moment.
    return new EditProfileNavigationInteractor(navigatorProvider.get(), appBuildConfigurationProvider.get(), screenResultProvider.get());
  }
}
