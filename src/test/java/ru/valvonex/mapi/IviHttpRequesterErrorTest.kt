/*
 * Feeds IviHttpRequester.fromServer with inline requests whose doRequest runs a given lambda, and
 * waits up to ten seconds for the observable to end. A call that throws must surface as that same
 * error. A call that flags a captcha, with a blacklist provider answering a token, must run twice
 * and complete with its answer.
 */
package ru.valvonex.mapi

import android.app.Application
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.mapi.request.Request
import ru.valvonex.mapi.result.RequestResult

/** How a server request ends when its call fails: a thrown fault ends it, a solved captcha asks again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IviHttpRequesterErrorTest {

    @After
    fun noSolver() {
        // sBlacklistProvider is static, so it is cleared after each test and does not carry into
        // others.
        IviHttpRequester.sBlacklistProvider = null
    }

    @Test
    fun aCallThatThrowsEndsTheRequestWithItsError() {
        val fault = IllegalStateException("unreadable answer")
        val observer = IviHttpRequester.fromServer(request { throw fault }).test()

        assertTrue("the request never ended", observer.await(10, TimeUnit.SECONDS))
        observer.assertError(fault)
    }

    @Test
    fun aCaptchaSolvedWithATokenIsAskedAgain() {
        IviHttpRequester.sBlacklistProvider = Requester.BlacklistProvider { Observable.just("token") }
        val calls = AtomicInteger()
        val observer = IviHttpRequester.fromServer(request { container ->
            if (calls.incrementAndGet() == 1) container!!.mError = RequestRetrier.MapiError.CAPTCHA
            "answer"
        }).test()

        assertTrue("the request never ended", observer.await(10, TimeUnit.SECONDS))
        observer.assertComplete()
        assertEquals(listOf("answer"), observer.values().map { (it as RequestResult<*>).get() })
        assertEquals(2, calls.get())
    }

    /**
     * The request never reads or writes a cache, so every result must come from doRequest.
     */
    private fun request(call: (RequestRetrier.MapiErrorContainer?) -> Any?) = object : Request<Any> {
        override val url = "http://127.0.0.1/pivi/test"
        override fun doRequest(container: RequestRetrier.MapiErrorContainer?) = call(container)
        override fun fromCache(): Any? = null
        override fun fromMemCache(): Any? = null
        override fun isCacheUseful() = false
        override fun saveToCache(result: Any) = Unit
    }
}
