/*
 * A runtime exception whose message is required and exposed as a non-null property.
 */
package ru.valvonex.modelrepository.exception

class DeveloperOptionManualException(override val message: String) : RuntimeException(message)
