/*
 * Hands a non-null MapiErrorContainer to ApiException and also exposes it as the public
 * errorContainer property.
 */
package ru.valvonex.modelrepository.exception

import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException

class ChatChangeAuthDataException(val errorContainer: RequestRetrier.MapiErrorContainer) : ApiException(errorContainer)
