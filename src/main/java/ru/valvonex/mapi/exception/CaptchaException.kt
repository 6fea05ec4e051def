/*
 * An ApiException built from an error container, with an extra isPivi flag.
 */
package ru.valvonex.mapi.exception

import ru.valvonex.mapi.RequestRetrier

class CaptchaException(mapiErrorContainer: RequestRetrier.MapiErrorContainer, @JvmField val isPivi: Boolean) : ApiException(mapiErrorContainer)
