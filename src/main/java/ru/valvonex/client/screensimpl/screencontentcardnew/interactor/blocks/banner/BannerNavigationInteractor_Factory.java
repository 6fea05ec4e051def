/*
 * Supplies BannerNavigationInteractor instances to Dagger, each built around a Navigator obtained
 * from the provider stored by create.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerNavigationInteractor_Factory implements Factory<BannerNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  private BannerNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BannerNavigationInteractor get() {
    // The Navigator is fetched on every call rather than once at creation, so each new interactor
    // gets whatever the provider hands out at that moment.
    return new BannerNavigationInteractor(navigatorProvider.get());
  }

  public static BannerNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider) {
    return new BannerNavigationInteractor_Factory(navigatorProvider);
  }
}
