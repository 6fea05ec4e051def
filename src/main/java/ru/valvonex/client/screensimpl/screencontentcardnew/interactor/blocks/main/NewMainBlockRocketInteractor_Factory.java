/*
 * Dagger Factory that wraps one NewContentCardRocketInteractor provider and builds a
 * NewMainBlockRocketInteractor around its value on each get. NewMainBlockInteractor_Factory.create
 * takes this type directly as its rocket source.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewMainBlockRocketInteractor_Factory implements Factory<NewMainBlockRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> rocketProvider;

  private NewMainBlockRocketInteractor_Factory(Provider<NewContentCardRocketInteractor> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public NewMainBlockRocketInteractor get() {
    // Calls rocketProvider.get on every call, so each new NewMainBlockRocketInteractor receives
    // whatever that provider hands out, whether shared or fresh.
    return new NewMainBlockRocketInteractor(rocketProvider.get());
  }

  public static NewMainBlockRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> rocketProvider) {
    return new NewMainBlockRocketInteractor_Factory(rocketProvider);
  }
}
