/*
 * Holds the segmentId returned for a segment open request. Its Factory companion decodes the raw
 * buffer into this type through Moshi, which plugs it into the MessageParamsFactory lookup.
 */
package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.MessageParamsFactory
import com.dorsaren.core.webview.messages.from_js.SegmentParams
import okio.Buffer

@JsonClass(generateAdapter = true)
data class SegmentOpenResolveResult(
  override val segmentId: SegmentId
) : SegmentParams {

  companion object Factory : MessageParamsFactory<SegmentOpenResolveResult> {
    override fun create(
      moshi: Moshi,
      buffer: Buffer
    ): MessageParams {
      // If the adapter yields null for the buffer, the !! turns that into a NullPointerException
      // rather than returning null params.
      return moshi.adapter(SegmentOpenResolveResult::class.java).fromJson(buffer)!!
    }
  }
}
