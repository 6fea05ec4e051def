/*
 * Outcome flag with a third UNKNOWN value besides success and failure.
 */
package ru.valvonex.constants

enum class ResultType {
    UNKNOWN,
    SUCCESS,
    FAIL
}
