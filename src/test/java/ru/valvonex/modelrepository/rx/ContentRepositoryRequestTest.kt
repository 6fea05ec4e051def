/*
 * Points the client at the backend stub and sets up the static singletons a request reads, then
 * asks the repository for content 104 and checks the final emission. The value `Backend.start(0)`
 * returns is used as the port in the base URL. A second repository over a new `CacheManager` is
 * then polled until its first emission is a `CachedResult`. Content 199 must end in a
 * `ServerAnswerError`. The setup is process-wide static state, so `tearDown` undoes the parts that
 * other tests in the same JVM would otherwise inherit.
 */
package ru.valvonex.modelrepository.rx

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.appcore.usecase.UseCaseCheckConnectionOnSessionError
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapping.value.ObjectMapProvider
import ru.valvonex.mapping.value.ValueMapHolder
import ru.valvonex.processor.ServerValueMapFiller
import ru.valvonex.storage.CacheManager
import ru.valvonex.storage.PersistCache
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.PreferencesManager
import stubs.backend.Backend

/** The content card's request: built by the app's repository, sent to the backend stand-in, its answer mapped to the content and kept in the cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentRepositoryRequestTest {

    /**
     * Runs after every test, pass or fail: it clears the base URL property and resets the static
     * `sChecker` to null, because both outlive the test instance.
     */
    @After
    fun tearDown() {
        System.clearProperty("mapi.base.url")
        IviHttpRequester.sChecker = null
    }

    @Test
    fun aContentIsAskedOfTheBackendMappedAndCachedAndAnUnknownOneAnswersItsError() {
        System.setProperty("mapi.base.url", "http://127.0.0.1:${Backend.start(0)}/")
        // The provider is static and must be set before the first request is made.
        ValueMapHolder.provider = ObjectMapProvider(listOf(ServerValueMapFiller()))
        EventBus.initInstance(RuntimeEnvironment.getApplication())
        PreferencesManager.initInstance(RuntimeEnvironment.getApplication())
        val graph = AppStatesGraph()
        // The built instance is never kept or called again; the test needs it only for what its
        // construction does with the graph and the user controller.
        UseCaseCheckConnectionOnSessionError(AliveRunner(ActivityCallbacksProvider(null), graph), ActivityCallbacksProvider(null),
            graph, null, UserControllerImpl.getInstance(), null, null)
        val repository = ContentRepositoryImpl(CacheManager.getInstance())

        // `toList().blockingGet()` waits until the stream completes and gathers every emission,
        // and `last()` takes the final one. Any earlier emission, such as a cached one, is passed
        // over.
        val content = repository.getContentInfoForCustomErrorHandling(870, 104).toList().blockingGet().last()
        assertTrue(content is SuccessResult)
        assertEquals(104, content.get().id)
        assertEquals("Последний рейс", content.get().title)

        // kept on disk: a later start shows the stored answer before the server's
        val nextStart = ContentRepositoryImpl(CacheManager(PersistCache(), DatabaseStorageSqliteImpl.getInstance()))
        // `blockingFirst` takes only the first emission, which is a `CachedResult` once the stored
        // answer can be read. The store from the first repository may not be visible yet, so the
        // loop asks again every 100 ms, up to 50 times (about 5 s).
        var stored = nextStart.getContentInfoForCustomErrorHandling(870, 104).blockingFirst()
        for (i in 1..50) {
            if (stored is CachedResult) break
            Thread.sleep(100)
            stored = nextStart.getContentInfoForCustomErrorHandling(870, 104).blockingFirst()
        }
        // If the loop ran out without a cached answer, this assertion is what fails.
        assertTrue(stored is CachedResult)
        assertEquals("Последний рейс", stored.get().title)

        // The stub answers this id with an error, so the final emission is an error and not a
        // success.
        val unknown = repository.getContentInfoForCustomErrorHandling(870, 199).toList().blockingGet().last()
        assertTrue(unknown is ServerAnswerError<*>)
        // The cast is needed because `assertTrue` does not smart-cast. The code is read from the
        // error object inside the container.
        assertEquals(1101, (unknown as ServerAnswerError<*>).mErrorContainer.mErrorObject.code)
    }
}
