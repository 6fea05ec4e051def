/*
 * Builds HtmlTextNavigationInteractor objects for Dagger. The constructor only stores a Navigator
 * provider, and get() asks that provider for a Navigator and wraps it in a new interactor, so each
 * call returns a separate interactor.
 */
package ru.valvonex.client.screensimpl.htmltext.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class HtmlTextNavigationInteractor_Factory implements Factory<HtmlTextNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public HtmlTextNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final HtmlTextNavigationInteractor get() {
    // A null provider passed to the constructor goes unnoticed until this line throws a
    // NullPointerException.
    return new HtmlTextNavigationInteractor(navigatorProvider.get());
  }
}
