/*
 * Public ErrorReporter singleton that declares no members of its own.
 */
package com.dorsaren.core.metrics

object LogsErrorReporter : ErrorReporter
