/*
 * Serves one shared factory through a holder class that is initialised when create first touches
 * InstanceHolder. That factory still builds a new repository on each get, because the repository
 * takes no dependencies.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

public final class CategoryInfoRepository_Factory implements Factory<CategoryInfoRepository> {
  @Override
  public CategoryInfoRepository get() {
    return newInstance();
  }

  public static CategoryInfoRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryInfoRepository newInstance() {
    return new CategoryInfoRepository();
  }

  static final class InstanceHolder {
    private static final CategoryInfoRepository_Factory INSTANCE = new CategoryInfoRepository_Factory();
  }
}
