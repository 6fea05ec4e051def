/*
 * Unlike its sibling exceptions, this one takes a nullable MapiErrorContainer, so it can be raised
 * without any container.
 */
package ru.valvonex.modelrepository.exception

import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException

class ChatConfirmEmailException(errorContainer: RequestRetrier.MapiErrorContainer?) : ApiException(
    errorContainer
)
