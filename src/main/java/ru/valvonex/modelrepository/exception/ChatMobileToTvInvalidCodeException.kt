/*
 * An API exception that carries a title, a subtitle and a code value alongside the error container
 * passed to ApiException.
 */
package ru.valvonex.modelrepository.exception

import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException

class ChatMobileToTvInvalidCodeException(
    errorContainer: RequestRetrier.MapiErrorContainer,
    val title: String,
    val subtitle: String,
    val code: String,
) : ApiException(errorContainer)
