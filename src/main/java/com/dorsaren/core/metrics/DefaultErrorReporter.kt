/*
 * Internal ErrorReporter singleton; initializing it also forces the LogsErrorReporter object to
 * initialize.
 */
package com.dorsaren.core.metrics

internal object DefaultErrorReporter: ErrorReporter {
    init {
        LogsErrorReporter
    }
}
