/*
 * Injection contract for the catalog screen, filling a CatalogFragment's dependencies.
 */
package ru.valvonex.client.tv.di.catalog;

import ru.valvonex.client.tv.redesign.ui.fragment.catalog.CatalogFragment;

public interface CatalogPageComponent {
  void inject(CatalogFragment catalogFragment);
}
