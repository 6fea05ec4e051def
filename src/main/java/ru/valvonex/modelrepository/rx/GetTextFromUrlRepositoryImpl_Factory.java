/*
 * Dagger factory for GetTextFromUrlRepositoryImpl: create() returns one shared factory, and each
 * get() builds a new repository, which needs no dependencies.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetTextFromUrlRepositoryImpl_Factory implements Factory<GetTextFromUrlRepositoryImpl> {
  @Override
  public GetTextFromUrlRepositoryImpl get() {
    return new GetTextFromUrlRepositoryImpl();
  }

  public static GetTextFromUrlRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // The JVM initialises this holder, and with it INSTANCE, on first use, which create() triggers;
  // class initialisation runs once, even across threads.
  public static final class InstanceHolder {
    public static final GetTextFromUrlRepositoryImpl_Factory INSTANCE = new GetTextFromUrlRepositoryImpl_Factory();

    private InstanceHolder() {
    }
  }
}
