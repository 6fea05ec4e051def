/*
 * Both tests build `PreferencesComponent` on the Robolectric application. The first writes through
 * one component's manager and reads back through a second, new component once the commit callback
 * has run. The second seeds the package's default preferences file, then only constructs a manager
 * and waits for the `pref_clear_cache_keys` flag before checking which keys survived.
 */
package ru.valvonex.preference

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.preference.di.PreferencesComponent

/** Settings kept in preferences, through the preferences component the app builds its manager with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aSettingIsReadBackByTheNextStartOnceCommitted() {
        val committed = CountDownLatch(1)
        // The last argument runs after the write is committed. The latch lets the test wait for it
        // and not read too early.
        PreferencesComponent(context).preferencesManager()
            .put("pref_test_key", "value", PreferenceType.Base) { committed.countDown() }

        assertTrue(committed.await(10, TimeUnit.SECONDS))
        // A new component is used so the value must come from storage, not from the first manager.
        assertEquals("value", PreferencesComponent(context).preferencesManager().getString("pref_test_key", "default"))
    }

    @Test
    fun theFirstStartRemovesTheCachedRequestEntriesOnly() {
        // The manager's Base type is expected to use the file named after the package, opened
        // private.
        val base = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // `commit()` writes synchronously, so the seeded keys exist before the manager is built.
        base.edit().putString("ETag_x", "1").putString("CL_x", "2").putString("kept", "3").commit()

        PreferencesComponent(context).preferencesManager()

        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s. A timeout is not reported here; it shows up as the
        // assertions below failing.
        while (!base.getBoolean("pref_clear_cache_keys", false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // Keys starting with `ETag_` and `CL_` are removed, and an unrelated key keeps its value.
        assertFalse(base.contains("ETag_x"))
        assertFalse(base.contains("CL_x"))
        assertEquals("3", base.getString("kept", null))
    }
}
