/*
 * Dagger Factory for PurchasesScreen that receives a string-resource provider and a column-count
 * helper provider and keeps them as public final fields.
 */
package ru.valvonex.client.screensimpl.screenpurchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.tools.StringResourceWrapper;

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
public final class PurchasesScreen_Factory implements Factory<PurchasesScreen> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  // Storing providers resolves nothing, so constructing this factory never builds either
  // dependency.
  public PurchasesScreen_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
  }

  // Each call returns a distinct screen instance, and this factory shares no state between them.
  @Override
  public PurchasesScreen get() {
    // PurchasesScreen takes no constructor arguments: the providers go unused.
    return new PurchasesScreen();
  }
}
