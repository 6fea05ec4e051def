/*
 * Dagger factory for TabCheckedItemsInteractor, which has no dependencies. The factory is one
 * stateless instance kept in a holder class that is initialised on first use of create(). Each
 * get() still builds a new interactor, so any presenter scoping is applied by the component.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TabCheckedItemsInteractor_Factory implements Factory<TabCheckedItemsInteractor> {
  public static TabCheckedItemsInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final TabCheckedItemsInteractor get() {
    return new TabCheckedItemsInteractor();

  }

  public static final class InstanceHolder {
    public static final TabCheckedItemsInteractor_Factory INSTANCE = new TabCheckedItemsInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
