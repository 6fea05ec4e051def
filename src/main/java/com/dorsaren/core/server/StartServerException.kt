/*
 * Thrown when the server cannot start on the given port, with or without a cause.
 */
package com.dorsaren.core.server

internal class StartServerException : RuntimeException{
  constructor(port: Int, exception: Exception): super("Can`t start server on port=$port", exception)
  constructor(port: Int): super("Can`t start server on port=$port")
}
