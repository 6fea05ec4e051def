/*
 * Wraps HelpModule.provideHelpPresenter as a Dagger Factory. get() asks the provider for a
 * HelpPresenterImpl and passes it through the module, which returns it unchanged. Caching is left
 * to the component, which wraps this factory in DoubleCheck.
 */
package ru.valvonex.client.tv.di.profile.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenter;
import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpModule_ProvideHelpPresenterFactory implements Factory<HelpPresenter> {
  private final HelpModule module;

  private final Provider<HelpPresenterImpl> presenterProvider;

  public HelpModule_ProvideHelpPresenterFactory(HelpModule module,
      Provider<HelpPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HelpPresenter get() {
    // Every call reaches presenterProvider. Only the outer DoubleCheck in the component limits
    // this to one call.
    return provideHelpPresenter(module, presenterProvider.get());
  }

  public static HelpModule_ProvideHelpPresenterFactory create(HelpModule module,
      Provider<HelpPresenterImpl> presenterProvider) {
    return new HelpModule_ProvideHelpPresenterFactory(module, presenterProvider);
  }

  public static HelpPresenter provideHelpPresenter(HelpModule module, HelpPresenterImpl presenter) {
    // The module returns its argument, so this check fails only if the impl provider itself
    // returned null, and it then throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHelpPresenter(presenter));
  }
}
