/*
 * Routes errors from presenter work to handlers registered in identity maps, keyed by a tag object
 * or by an exception class. handleError tries use-case handlers, then tag handlers, then class
 * handlers. If none match, it looks for an ApiException, which goes to MAPI handlers and then to
 * the default path: the screen's no-connection handling, or logging followed by
 * mDefaultUseCaseExceptionHandler. Any other unregistered error is reported through
 * Assert.assertFailWithMessage. One instance lives per BasePresenterScope.
 */
package ru.valvonex.client.arch.interactor

import java.util.IdentityHashMap
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.events.NoDataToShowEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils

@BasePresenterScope
class PresenterErrorHandler @Inject constructor(
    val mConnectionController: ConnectionController,
    val mAppStatesGraph: AppStatesGraph,

    ) {
    /**
     * IdentityHashMap compares keys by reference, so a tag must be the very same object used at
     * registration. Class keys work because each class has one Class object per class loader.
     */
    val mErrorHandlers = IdentityHashMap<Any?, ErrorHandler>()
    val mMapiErrorHandlers = IdentityHashMap<Any?, MapiErrorHandler>()

    /**
     * When this is null, an ApiException that no MAPI handler took is dropped without logging or a
     * no-data event.
     */
    var mDefaultUseCaseExceptionHandler: ApiExceptionHandler? = null
    /**
     * For each tag, this maps an exception class to its handler.
     */
    val mUseCaseExceptionHandlers: IdentityHashMap<Any?, Map<Any, ErrorHandler>> =
        IdentityHashMap()

    /**
     * The screen's own handling of a failed connection; true when it took the error (it then
     * shows what it needs), else the no-data state is shown.
     */
    var noConnectionHandler: (() -> Boolean)? = null

    fun interface ErrorHandler {
        fun handle(e: Throwable)
    }

    /**
     * Handlers override either form: the error's message and code, or neither. One that
     * overrides none leaves the error to the default handling.
     */
    interface MapiErrorHandler {

        fun handle(): Boolean = false

        /**
         * The two-argument form delegates to the no-argument form, which returns false. A handler
         * overriding neither therefore always defers to the default handling.
         */
        fun handle(message: String?, error: RequestRetrier.MapiError?): Boolean = handle()

    }

    fun interface ApiExceptionHandler {
        fun handle(exception: ApiException)
    }

    /**
     * Priority order is: the use-case handler for this tag and exact class, then the handler for
     * the tag, then the handler for the exact exception class.
     */
    fun handleError(tag: Any?, throwable: Throwable) {
        val handler = mErrorHandlers[tag]
        // The lookup uses the exact runtime class, so a handler registered for a superclass does
        // not match.
        val handlerByExceptionType = mErrorHandlers[throwable.javaClass]
        val handlerByRegisteredUseCaseExceptionType =
            mUseCaseExceptionHandlers[tag]?.get(throwable.javaClass)
        if (handlerByRegisteredUseCaseExceptionType != null) {
            handlerByRegisteredUseCaseExceptionType.handle(throwable)
        } else if (handler != null) {
            handler.handle(throwable)
        } else if (handlerByExceptionType != null) {
            handlerByExceptionType.handle(throwable)
        } else {
            val mapiException = ExceptionsUtils.causeOfType(ApiException::class.java, throwable) as ApiException?
            if (mapiException != null) {
                val requestRetrierErrorHandler = mMapiErrorHandlers[tag]
                val requestRetrierErrorHandlerByExceptionType =
                    mMapiErrorHandlers[throwable.javaClass]
                // Unlike the ErrorHandler lookup above, the class-keyed MAPI handler wins over the
                // tag-keyed one.
                val errorHandler =
                    requestRetrierErrorHandlerByExceptionType ?: requestRetrierErrorHandler

                if (errorHandler != null) {
                    val errorCode = mapiException.mErrorCode
                    // A true result ends handling. A false result falls through to the default
                    // path.
                    if (errorHandler.handle(mapiException.message, errorCode)) return
                }
                if ((mDefaultUseCaseExceptionHandler != null)) {
                    // A connection failure or a missing network goes to the screen's
                    // noConnectionHandler, else shows the no-data state, instead of the default
                    // handler.
                    if (mapiException.mErrorCode == RequestRetrier.MapiError.FAILED_TO_CONNECT
                        || !mConnectionController.checkIsNetworkConnected()
                    ) {
                        // A null noConnectionHandler and one returning false both lead to
                        // NoDataToShowEvent.
                        if (noConnectionHandler?.invoke() != true) {
                            val noDataToShowEvent = NoDataToShowEvent()
                            mAppStatesGraph.notifyEvent(noDataToShowEvent)
                        }
                    } else {
                        L.e(
                            "${PresenterErrorHandler::class.java} `${mapiException.message}` tag=$tag $mapiException",
                            mapiException
                        )
                        // Both session error codes are logged but never passed to the default
                        // handler.
                        if (mapiException.mErrorCode != RequestRetrier.MapiError.SESSION_ERROR
                            && mapiException.mErrorCode != RequestRetrier.MapiError.SESSION_PARAMETER_ERROR_1331
                        ) {
                            mDefaultUseCaseExceptionHandler?.handle(mapiException)
                        }
                    }
                }
            } else {
                // This formats the tag for the message. A class Foo gives Foo.class, and the
                // string load gives "load" in quotes.
                val wrongTag =
                    if (tag is Class<*>) tag.getSimpleName()
                        .toString() + ".class" else "\"$tag\""
                Assert.assertFailWithMessage(
                    tag?.toString(),
                    PresenterErrorHandler::class.java,
                    throwable,
                    """
				Unregistered error! 
				
				If this intended, call
				PresenterErrorHandler#registerErrorHandler(
				$wrongTag, ...)
				or call #registerErrorHandler(${throwable.javaClass.simpleName}.class, ...). 
				
				
				""".trimIndent()
                )
            }
        }
    }
}
