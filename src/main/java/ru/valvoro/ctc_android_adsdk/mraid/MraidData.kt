/*
 * Groups the data string, vastUrl and a nullable extensions list.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import ru.valvoro.models.Extension

class MraidData(
    val data: String,
    val vastUrl: String,
    val extensions: List<Extension>?
) {
}
