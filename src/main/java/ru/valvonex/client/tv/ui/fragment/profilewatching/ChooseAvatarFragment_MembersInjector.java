/*
 * Injects a ChooseAvatarFragment with a navigator, its avatar presenter, a screen result provider
 * and a loading presenter selector. The constructor only captures the four providers.
 * injectMembers later pulls one value from each, in the order they are declared, and assigns it
 * directly to the fragment's matching field, so those fields must stay reachable from this
 * package.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenter;

@QualifierMetadata
@DaggerGenerated
public final class ChooseAvatarFragment_MembersInjector implements MembersInjector<ChooseAvatarFragment> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ChooseAvatarPresenter> mChooseAvatarPresenterProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public ChooseAvatarFragment_MembersInjector(Provider<Navigator> mNavigatorProvider,
      Provider<ChooseAvatarPresenter> mChooseAvatarPresenterProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mChooseAvatarPresenterProvider = mChooseAvatarPresenterProvider;
    this.mResultProvider = mResultProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
  }

  /**
   * Each call fetches fresh values from every provider, so one injector can serve several
   * fragments. If the third provider throws, the navigator and presenter are already set.
   */
  @Override
  public void injectMembers(ChooseAvatarFragment instance) {
    instance.mNavigator = mNavigatorProvider.get();
    instance.mChooseAvatarPresenter = mChooseAvatarPresenterProvider.get();
    instance.mResultProvider = mResultProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
  }
}
