/*
 * The database comes from the storage component built on the Robolectric application. The same URL
 * is saved twice with different ETags, and after the queued writes have run, exactly one entry for
 * that URL must remain.
 */
package ru.valvonex.storage

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.appcontext.ContextComponent
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl
import ru.valvonex.storage.di.StorageComponentImpl
import ru.valvonex.tools.cache.CacheInfo

/** What the app keeps in its database, through the storage component it builds the database with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseStorageTest {

    @Test
    fun aCacheEntrySavedAgainIsUpdatedNotRepeated() {
        val database = StorageComponentImpl(ContextComponent(RuntimeEnvironment.getApplication())).advDatabase()
        val url = "https://api.example/v5/content/1"

        // Both saves go through `saveOrUpdateCacheInfo`, so the second must replace the first
        // rather than add a row.
        database.saveOrUpdateCacheInfo(CacheInfo(url).apply { mETag = "etag-1"; mLifeTime = 60_000 })
        database.saveOrUpdateCacheInfo(CacheInfo(url).apply { mETag = "etag-2"; mLifeTime = 60_000 })
        // Waits on an empty task on `DB_EXECUTOR`, which ensures the saves queued before it have
        // finished only if the executor runs its tasks in order.
        DatabaseStorageSqliteImpl.DB_EXECUTOR.submit {}.get(10, TimeUnit.SECONDS)

        // Entries are filtered by URL, so other entries already in the database do not affect the
        // count.
        val saved = database.getAllCacheInfo().map { it as CacheInfo }.filter { it.mUrl == url }
        assertEquals(listOf("etag-2"), saved.map { it.mETag })
    }
}
