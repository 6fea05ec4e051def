/*
 * Puts a ChooseQualityPresenter into a ChooseQualityFragment, fetching it from the provider given
 * at construction each time injectMembers is called.
 */
package ru.valvonex.client.tv.ui.fragment.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenter;

@QualifierMetadata
@DaggerGenerated
public final class ChooseQualityFragment_MembersInjector implements MembersInjector<ChooseQualityFragment> {
  public final Provider<ChooseQualityPresenter> mChooseQualityPresenterProvider;

  public ChooseQualityFragment_MembersInjector(
      Provider<ChooseQualityPresenter> mChooseQualityPresenterProvider) {
    this.mChooseQualityPresenterProvider = mChooseQualityPresenterProvider;
  }

  @Override
  public void injectMembers(ChooseQualityFragment instance) {
    // Each call gets a fresh result from the provider, so injecting the same fragment twice may
    // replace its presenter.
    instance.mChooseQualityPresenter = mChooseQualityPresenterProvider.get();
  }
}
