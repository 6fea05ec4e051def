/*
 * Dagger factory that constructs a new OpenTvChannelInteractor on every get() call, giving it the
 * Navigator returned by its single stored provider.
 */
package ru.valvonex.client.appcore.interactor;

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
"KotlinInternalInJava",
"cast"
})
public final class OpenTvChannelInteractor_Factory implements Factory<OpenTvChannelInteractor> {
  public final Provider<Navigator> mNavigatorProvider;

  public OpenTvChannelInteractor_Factory(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public OpenTvChannelInteractor get() {
    // The navigator is resolved at call time, so the interactor gets whatever instance the
    // provider's scope dictates.
    return new OpenTvChannelInteractor(mNavigatorProvider.get());
  }
}
