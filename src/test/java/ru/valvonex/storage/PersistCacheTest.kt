package ru.valvonex.storage

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.tools.EventBus

/** The disk cache of server answers, as the app keeps it in its files folder; logout and a profile switch clear it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersistCacheTest {

    private val context = RuntimeEnvironment.getApplication()
    private val cache = PersistCache.getInstance()

    init {
        EventBus.initInstance(context)
    }

    /** The cache writes on its worker pools: wait until the condition holds, then tell whether it did. */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        return condition()
    }

    @Test
    fun aValueSavedAfterTheCacheIsClearedIsReadBackFromDisk() {
        cache.saveObject("before", String::class.java, "answer")
        waitFor { cache.readBytesFromStorage("answer") != null }

        cache.clearCache()
        assertEquals(true, waitFor { cache.readBytesFromStorage("answer") == null && File(context.filesDir, "mapi").isDirectory })
        cache.saveObject("after", String::class.java, "answer")
        waitFor { cache.readBytesFromStorage("answer") != null }
        cache.mLruMemCache.evictAll()

        assertEquals("after", cache.getCachedObject(String::class.java, "answer"))
    }
}
