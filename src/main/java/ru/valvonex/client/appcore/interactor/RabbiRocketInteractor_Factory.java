/*
 * Dagger factory that creates a new RabbiRocketInteractor each time get() is called, supplying it
 * with an app states graph, a navigator, a Rocket and an alive runner. The providers are stored
 * once and dereferenced only inside get().
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
"KotlinInternal",
"KotlinInternalInJava",
"cast"
})
public final class RabbiRocketInteractor_Factory implements Factory<RabbiRocketInteractor> {
  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public RabbiRocketInteractor_Factory(Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<Navigator> mNavigatorProvider, Provider<Rocket> mRocketProvider,
      Provider<AliveRunner> mAliveRunnerProvider) {
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
  }

  @Override
  public RabbiRocketInteractor get() {
    // Argument order is states graph, navigator, Rocket, alive runner. This differs from the other
    // factories here that take AliveRunner first, so check it against this interactor's
    // constructor when editing.
    return new RabbiRocketInteractor(mAppStatesGraphProvider.get(), mNavigatorProvider.get(), mRocketProvider.get(), mAliveRunnerProvider.get());
  }
}
