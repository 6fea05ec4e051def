/*
 * Dagger factory that creates a new OpenLiveStreamInteractor for each get() call from an alive
 * runner, a version runner, a navigator and an OpenContentPageInteractor. Each get() resolves all
 * four providers once.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;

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
public final class OpenLiveStreamInteractor_Factory implements Factory<OpenLiveStreamInteractor> {
  public final Provider<AliveRunner> runnerProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<Navigator> navigatorProvider;

  // Supplies the OpenContentPageInteractor dependency, which is itself an interactor with its own
  // four dependencies, so each get() here may trigger that construction too.
  public final Provider<OpenContentPageInteractor> openContentPageInteractorProvider;

  public OpenLiveStreamInteractor_Factory(Provider<AliveRunner> runnerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<Navigator> navigatorProvider,
      Provider<OpenContentPageInteractor> openContentPageInteractorProvider) {
    this.runnerProvider = runnerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigatorProvider = navigatorProvider;
    this.openContentPageInteractorProvider = openContentPageInteractorProvider;
  }

  @Override
  public OpenLiveStreamInteractor get() {
    // Arguments go in constructor order, with the content-page interactor last.
    return new OpenLiveStreamInteractor(runnerProvider.get(), versionInfoProvider.get(), navigatorProvider.get(), openContentPageInteractorProvider.get());
  }
}
