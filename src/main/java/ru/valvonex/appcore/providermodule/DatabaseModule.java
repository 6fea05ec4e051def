/*
 * Dagger module that supplies four database interfaces as singleton-scoped bindings. The
 * offline-files database is built from the injected Activity through getOfflineInstance, while the
 * ad, storage and log databases all come from DatabaseStorageSqliteImpl.getInstance().
 */
package ru.valvonex.appcore.providermodule;

import android.app.Activity;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.logging.applog.ILogDatabase;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.IOfflineFilesDatabase;
import ru.valvonex.storage.db.DatabaseStorage;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;

@dagger.Module
public class DatabaseModule {

    public DatabaseModule() {
    }

    @Provides
    @Singleton
    public IOfflineFilesDatabase provideOfflineDatabase(Activity pActivity) {
        // The only binding here that needs an Activity, so the component must be able to provide
        // one or Dagger will fail to compile the graph.
        return DatabaseStorageSqliteImpl.getOfflineInstance(pActivity);
    }

    @Provides
    @Singleton
    public IAdvDatabase provideAdvDatabase() {
        return DatabaseStorageSqliteImpl.getInstance();
    }

    /**
     * Three bindings call the same getInstance(); each is scoped separately, so whether they share
     * one object rests on what getInstance returns.
     */
    @Provides
    @Singleton
    public DatabaseStorage provideDatabase() {
        return DatabaseStorageSqliteImpl.getInstance();
    }

    @Provides
    @Singleton
    public ILogDatabase provideLogDatabase() {
        return DatabaseStorageSqliteImpl.getInstance();
    }
}
