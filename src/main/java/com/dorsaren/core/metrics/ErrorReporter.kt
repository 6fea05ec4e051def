/*
 * Sealed marker interface with no members, so its implementations must sit in this module and
 * package.
 */
package com.dorsaren.core.metrics

sealed interface ErrorReporter
