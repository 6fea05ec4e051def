/*
 * Declares an empty singleton object with no members of its own.
 */
package ru.valvonex.constants.bankcard

object LogTag
