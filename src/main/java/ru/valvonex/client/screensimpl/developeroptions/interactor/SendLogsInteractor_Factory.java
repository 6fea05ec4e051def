/*
 * Builds SendLogsInteractor objects from an Android Context and a deferred handle to the log
 * database. Both are held as providers until get() is called.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.logging.applog.ILogDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendLogsInteractor_Factory implements Factory<SendLogsInteractor> {
  public final Provider<Context> contextProvider;

  public final Provider<ILogDatabase> logsDatabaseProvider;

  private SendLogsInteractor_Factory(Provider<Context> contextProvider,
      Provider<ILogDatabase> logsDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.logsDatabaseProvider = logsDatabaseProvider;
  }

  @Override
  public SendLogsInteractor get() {
    // The Context is resolved now, but the ILogDatabase provider is wrapped in DoubleCheck.lazy.
    // The database is therefore requested only when the interactor first calls get() on the Lazy,
    // and that result is reused afterwards.
    return new SendLogsInteractor(contextProvider.get(), DoubleCheck.lazy(logsDatabaseProvider));
  }

  public static SendLogsInteractor_Factory create(Provider<Context> contextProvider,
      Provider<ILogDatabase> logsDatabaseProvider) {
    return new SendLogsInteractor_Factory(contextProvider, logsDatabaseProvider);
  }
}
