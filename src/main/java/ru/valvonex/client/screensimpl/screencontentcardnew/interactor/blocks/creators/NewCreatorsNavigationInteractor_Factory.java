/*
 * Builds a NewCreatorsNavigationInteractor from a single Navigator provider held in a public final
 * field. Each get call fetches the Navigator anew and wraps it in a new interactor, caching
 * nothing. Whether successive interactors share a Navigator depends on that provider.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewCreatorsNavigationInteractor_Factory implements Factory<NewCreatorsNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  // Private, so create is the only entry; a null provider is accepted and fails only on get.
  private NewCreatorsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NewCreatorsNavigationInteractor get() {
    return new NewCreatorsNavigationInteractor(navigatorProvider.get());
  }

  public static NewCreatorsNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new NewCreatorsNavigationInteractor_Factory(navigatorProvider);
  }
}
