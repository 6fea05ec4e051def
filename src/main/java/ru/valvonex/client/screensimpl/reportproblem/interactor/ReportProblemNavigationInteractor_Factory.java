/*
 * Dagger factory that builds a ReportProblemNavigationInteractor from a Navigator provider.
 */
package ru.valvonex.client.screensimpl.reportproblem.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportProblemNavigationInteractor_Factory implements Factory<ReportProblemNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public ReportProblemNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ReportProblemNavigationInteractor get() {
    // Each call asks the provider for a Navigator and constructs a new interactor. The factory
    // itself keeps no instance between calls.
    return new ReportProblemNavigationInteractor(navigatorProvider.get());
  }
}
