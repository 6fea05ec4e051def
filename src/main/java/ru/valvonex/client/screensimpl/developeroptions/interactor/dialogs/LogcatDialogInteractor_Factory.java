/*
 * Builds LogcatDialogInteractor objects from an Android Context, string resources and a
 * LogcatInteractor. The last dependency comes through its own provider, so each get() here can
 * trigger construction of a LogcatInteractor before the dialog interactor is made.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.developeroptions.interactor.LogcatInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogcatDialogInteractor_Factory implements Factory<LogcatDialogInteractor> {
  public final Provider<Context> contextProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<LogcatInteractor> logcatInteractorProvider;

  private LogcatDialogInteractor_Factory(Provider<Context> contextProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<LogcatInteractor> logcatInteractorProvider) {
    this.contextProvider = contextProvider;
    this.stringsProvider = stringsProvider;
    this.logcatInteractorProvider = logcatInteractorProvider;
  }

  @Override
  public LogcatDialogInteractor get() {
    // Dependencies are resolved in the order Context, strings, logcat interactor and passed
    // positionally. This order must follow the constructor's parameter list.
    return new LogcatDialogInteractor(contextProvider.get(), stringsProvider.get(), logcatInteractorProvider.get());
  }

  /**
   * Wraps the three providers without resolving any of them.
   */
  public static LogcatDialogInteractor_Factory create(Provider<Context> contextProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<LogcatInteractor> logcatInteractorProvider) {
    return new LogcatDialogInteractor_Factory(contextProvider, stringsProvider, logcatInteractorProvider);
  }
}
