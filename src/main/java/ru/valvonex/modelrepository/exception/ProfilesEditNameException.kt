/*
 * Passes a non-null MapiErrorContainer straight to ApiException and adds nothing else.
 */
package ru.valvonex.modelrepository.exception

import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException

class ProfilesEditNameException(errorContainer: RequestRetrier.MapiErrorContainer) : ApiException(errorContainer)
