/*
 * Builds the message sent under the "peeringMode.set" name, carrying the chosen PeeringMode as its
 * params.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class SetPeeringModeMessage(mode: PeeringMode) :
  NativeSendMessage(
    "peeringMode.set",
    PeeringRequestModeParams(mode = mode),
    ""
  ) {

  @JsonClass(generateAdapter = true)
  class PeeringRequestModeParams(val mode: PeeringMode) : JsonRepresented {
    /**
     * The params serialise themselves through whatever adapter Moshi supplies for their own class.
     */
    override fun toJson(moshi: Moshi) = moshi.adapter(PeeringRequestModeParams::class.java)
        .toJson(this)
  }
}
