/*
 * Wraps a SegmentStat callback as a no-argument function that hands over the stored result and
 * logs, rather than rethrows, any Exception.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.SegmentStat
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage

internal class SegmentStatHandlerInvokeQuietly2(
    private val invokeQuietly: (SegmentStat) -> Unit,
    private val result: SegmentStat,
) : () -> Unit {
    override fun invoke() {
        try {
            invokeQuietly(result)
        } catch (e: Exception) {
            Log.e(e.detailedMessage())
        }
    }
}
