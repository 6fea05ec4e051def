/*
 * Dagger factory that builds a new LongClickContentErrorsInteractor on each get() call from a
 * Rocket and a StringResourceWrapper. Both are pulled from providers stored at construction.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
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
public final class LongClickContentErrorsInteractor_Factory implements Factory<LongClickContentErrorsInteractor> {
  public final Provider<Rocket> mRocketProvider;

  // Supplies the string resource wrapper, which is read only when get() runs, not when the factory
  // is created.
  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public LongClickContentErrorsInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public LongClickContentErrorsInteractor get() {
    // Providers are invoked in argument order, Rocket first, so any side effects of resolving them
    // happen in that order.
    return new LongClickContentErrorsInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
