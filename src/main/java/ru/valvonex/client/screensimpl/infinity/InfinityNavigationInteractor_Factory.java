/*
 * Wires InfinityNavigationInteractor to a Navigator and an AppStatesGraph through two providers
 * stored at construction. Each get() resolves the Navigator first and the graph second, then
 * builds a new interactor. Repeated calls yield separate interactors that share those dependencies
 * only if the providers return the same objects.
 */
package ru.valvonex.client.screensimpl.infinity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityNavigationInteractor_Factory implements Factory<InfinityNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public InfinityNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public final InfinityNavigationInteractor get() {
    // The presenter factory also receives Navigator and AppStatesGraph providers directly, so the
    // presenter ends up holding these objects both on its own and inside this interactor.
    return new InfinityNavigationInteractor(navigatorProvider.get(), appStatesGraphProvider.get());
  }
}
