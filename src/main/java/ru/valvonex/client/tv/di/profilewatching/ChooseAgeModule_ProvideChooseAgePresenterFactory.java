/*
 * Turns a ChooseAgePresenterImpl into the ChooseAgePresenter binding. Each get() first pulls an
 * implementation from the injected provider, then passes it through
 * ChooseAgeModule.provideChooseAgePresenter, and rejects a null result. The module and provider
 * are fixed at construction, and the factory holds no other state.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAgeModule_ProvideChooseAgePresenterFactory implements Factory<ChooseAgePresenter> {
  private final ChooseAgeModule module;

  /**
   * This provider is only queried inside get(), so the implementation is obtained only when a
   * presenter is requested. Each call gets a new instance unless the provider itself caches.
   */
  private final Provider<ChooseAgePresenterImpl> presenterProvider;

  public ChooseAgeModule_ProvideChooseAgePresenterFactory(ChooseAgeModule module,
                                                          Provider<ChooseAgePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChooseAgePresenter get() {
    return provideChooseAgePresenter(module, presenterProvider.get());
  }

  public static ChooseAgeModule_ProvideChooseAgePresenterFactory create(
      ChooseAgeModule module, Provider<ChooseAgePresenterImpl> presenterProvider) {
    return new ChooseAgeModule_ProvideChooseAgePresenterFactory(module, presenterProvider);
  }

  public static ChooseAgePresenter provideChooseAgePresenter(ChooseAgeModule instance,
                                                             ChooseAgePresenterImpl presenter) {
    // If the module method returns null, a NullPointerException is thrown here rather than handing
    // null to the view layer.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseAgePresenter(presenter));
  }
}
