/*
 * Decodes incoming segment statistics totals straight into StatTotalResult, which itself serves as
 * the MessageParams result, possibly null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import com.dorsaren.core.StatTotalResult

import okio.Buffer

internal class SegmentStatTotalsParams {
    companion object Factory : MessageParamsFactory<StatTotalResult> {
        override fun create(
            moshi: Moshi,
            buffer: Buffer,
        ): MessageParams? = moshi.adapter(StatTotalResult::class.java).fromJson(buffer)
    }
}
