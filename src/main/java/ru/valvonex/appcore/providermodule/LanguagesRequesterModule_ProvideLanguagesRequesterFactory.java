/*
 * Dagger factory for LanguagesRequester that forwards every get() to
 * LanguagesRequesterModule.provideLanguagesRequester, which takes no dependencies, and rejects a
 * null result.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.LanguagesRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagesRequesterModule_ProvideLanguagesRequesterFactory implements Factory<LanguagesRequester> {
  private final LanguagesRequesterModule module;

  public LanguagesRequesterModule_ProvideLanguagesRequesterFactory(
      LanguagesRequesterModule module) {
    this.module = module;
  }

  @Override
  public LanguagesRequester get() {
    // Each call invokes the module method again; whether the result is shared depends on the
    // module and on any scoping applied around this factory.
    return provideLanguagesRequester(module);
  }

  public static LanguagesRequesterModule_ProvideLanguagesRequesterFactory create(LanguagesRequesterModule module) {
    return new LanguagesRequesterModule_ProvideLanguagesRequesterFactory(module);
  }

  /**
   * Proxies {@link LanguagesRequesterModule#provideLanguagesRequester()}.
   */
  public static LanguagesRequester provideLanguagesRequester(LanguagesRequesterModule instance) {
    LanguagesRequester requester = instance.provideLanguagesRequester();
    // Throws a NullPointerException naming the null-returning provides method, so a missing
    // requester is reported at injection.
    Preconditions.checkNotNullFromProvides(requester);
    return requester;
  }
}
