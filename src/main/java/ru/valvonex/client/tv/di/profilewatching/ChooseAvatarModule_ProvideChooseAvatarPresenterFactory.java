/*
 * Builds the ChooseAvatarPresenter binding from a ChooseAvatarPresenterImpl. Each get() fetches an
 * implementation from the provider given at construction and hands it to
 * ChooseAvatarModule.provideChooseAvatarPresenter. The static helper then refuses a null result,
 * so consumers never receive a missing presenter.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAvatarModule_ProvideChooseAvatarPresenterFactory implements Factory<ChooseAvatarPresenter> {
  private final ChooseAvatarModule module;

  /**
   * This provider is read only when get() runs, so the implementation is created on demand.
   * Whether each request yields a new instance depends on the provider's own scoping.
   */
  private final Provider<ChooseAvatarPresenterImpl> presenterProvider;

  public ChooseAvatarModule_ProvideChooseAvatarPresenterFactory(ChooseAvatarModule module,
                                                                Provider<ChooseAvatarPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChooseAvatarPresenter get() {
    return provideChooseAvatarPresenter(module, presenterProvider.get());
  }

  public static ChooseAvatarModule_ProvideChooseAvatarPresenterFactory create(
      ChooseAvatarModule module, Provider<ChooseAvatarPresenterImpl> presenterProvider) {
    return new ChooseAvatarModule_ProvideChooseAvatarPresenterFactory(module, presenterProvider);
  }

  public static ChooseAvatarPresenter provideChooseAvatarPresenter(ChooseAvatarModule instance,
                                                                   ChooseAvatarPresenterImpl presenter) {
    // A null from the module's provider method is turned into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseAvatarPresenter(presenter));
  }
}
