/*
 * Builds FamilyManagementNavigationInteractor objects for injection from three providers held in
 * final fields. Each get() asks every provider for a value at that moment and constructs a new
 * interactor, so no interactor is cached here.
 */
package ru.valvonex.client.screensimpl.familymanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FamilyManagementNavigationInteractor_Factory implements Factory<FamilyManagementNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public FamilyManagementNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public FamilyManagementNavigationInteractor get() {
    // Values go in positionally as navigator, user controller, then app states graph. Any
    // reordering must follow the interactor's constructor parameter order.
    return new FamilyManagementNavigationInteractor(navigatorProvider.get(), userControllerProvider.get(), appStatesGraphProvider.get());
  }
}
