package ru.valvoro.ctc_android_adsdk.view

import kotlin.collections.listOf
import kotlin.text.Regex

/**
 * Each part is a single digit, e.g. "2.0" or "2.0.1".
 */
val validVpaidVersions = listOf(Regex("""\d\.\d"""), Regex("""\d\.\d\.\d"""))
val vpaidJsVar = "window.vpaidAd"
val jsNsVpaidView = "androidVpaidView"
