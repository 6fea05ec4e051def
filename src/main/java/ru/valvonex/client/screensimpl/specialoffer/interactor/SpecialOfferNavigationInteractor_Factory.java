/*
 * Builds a SpecialOfferNavigationInteractor from a Navigator provider and an AliveRunner provider.
 * The constructor only stores the two providers. Each get() resolves them, navigator first, and
 * builds a new interactor.
 */
package ru.valvonex.client.screensimpl.specialoffer.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialOfferNavigationInteractor_Factory implements Factory<SpecialOfferNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public SpecialOfferNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public SpecialOfferNavigationInteractor get() {
    // Neither provider is read before get() runs. The bindings only have to be ready when an
    // interactor is requested, not when this factory is built.
    return new SpecialOfferNavigationInteractor(navigatorProvider.get(), aliveRunnerProvider.get());
  }
}
