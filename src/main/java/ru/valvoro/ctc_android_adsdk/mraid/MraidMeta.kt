package ru.valvoro.ctc_android_adsdk.mraid

import ru.valvoro.interfaces.adstate.AdMeta

/**
 * The meta of an MRAID ad; it carries no data.
 */
class MraidMeta : AdMeta
