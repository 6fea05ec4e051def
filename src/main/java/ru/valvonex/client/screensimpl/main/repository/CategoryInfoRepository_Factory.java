/*
 * create() always returns one shared factory, while each get() builds a new, stateless
 * CategoryInfoRepository.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

public final class CategoryInfoRepository_Factory implements Factory<CategoryInfoRepository> {
  private static final CategoryInfoRepository_Factory INSTANCE = new CategoryInfoRepository_Factory();

  @SuppressWarnings("unchecked")
  @Override
  public CategoryInfoRepository get() {
    return new CategoryInfoRepository();
  }

  public static CategoryInfoRepository_Factory create() {
    return INSTANCE;
  }
}
