/*
 * Hands a MapiErrorContainer to ApiException and keeps an extra code string as the public code
 * property.
 */
package ru.valvonex.modelrepository.exception

import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException

class ChatCodeLoginException(errorContainer: RequestRetrier.MapiErrorContainer, val code: String) : ApiException(errorContainer)
