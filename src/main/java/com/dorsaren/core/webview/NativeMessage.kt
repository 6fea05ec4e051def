package com.dorsaren.core.webview

import com.squareup.moshi.Moshi

/**
 * A message from native to JS: toJS gives the script the web view evaluates.
 */
interface NativeMessage {
    fun toJS(moshi: Moshi): String
}
