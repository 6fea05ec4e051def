package ru.valvonex.client.arch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

/**
 * The factory DaggerScreenPresenterComponent builds the screens' base navigation interactor with:
 * each get() builds a new one over the navigator its provider gives.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseNavigationInteractor_Factory implements Factory<BaseNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public BaseNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BaseNavigationInteractor get() {
    return new BaseNavigationInteractor(navigatorProvider.get());
  }
}
