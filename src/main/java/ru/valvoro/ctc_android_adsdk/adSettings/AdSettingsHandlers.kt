package ru.valvoro.ctc_android_adsdk.adSettings

import android.content.Context
import android.view.ViewGroup

/** The view the ads are shown in. */
typealias InlineView = () -> ViewGroup

/** The activity, for what only an activity can do (open a link, set the orientation). */
typealias ActivityContext = () -> Context?

/** Opens the advertiser's link. */
typealias ShowUrlHandler = (url: String) -> Unit

/** Plays a video an MRAID ad asks for. */
typealias PlayVideoHandler = (url: String) -> Unit

/** Query parameters added to every ad request. */
typealias CustomQueryParams = () -> Map<String, String>

/** Asks the viewer whether to go to the advertiser's site; the callback gets the answer. */
typealias AdShowConfirmation = ((confirmed: Boolean) -> Unit) -> Unit
