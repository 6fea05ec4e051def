/*
 * Result of an operation: Success carries an action that defaults to a no-op, and Failed carries
 * one message string.
 */
package ru.valvonex.client

sealed class SuperVpkResult {

    class Success(
        val action: () -> Unit = {},
    ) : SuperVpkResult()

    data class Failed(val errorMessage: String) : SuperVpkResult() {
        // The message becomes "errorCode=" plus the code, a comma, then the throwable's
        // toString().
        constructor(errorCode: String, throwable: Throwable) : this("errorCode=$errorCode, $throwable")

        constructor(throwable: Throwable) : this(throwable.toString())

        companion object
    }
}
