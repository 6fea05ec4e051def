/*
 * IO failure that carries an HTTP status code alongside its message.
 */
package com.dorsaren.core

import java.io.IOException

internal class TeleportWrongHttpCodeException(val code: Int, message: String): IOException(message)
