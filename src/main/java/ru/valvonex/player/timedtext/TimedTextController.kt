/*
 * Holds a Context and cache provider plus the mutable subtitle state: the SRT error handler, the
 * listener, the parsed TimedText, the previously shown text and the current Subtitle. @Volatile
 * makes each write visible across threads.
 */
package ru.valvonex.player.timedtext

import android.content.Context

import ru.valvonex.models.content.Subtitle
import ru.valvonex.player.adapter.TimedTextListener
import ru.valvonex.player.cache.VideoCacheProvider

class TimedTextController(val mContext: Context, val mCacheProvider: VideoCacheProvider) {
    @Volatile
    @JvmField
    var mSrtParserErrorHandler: SrtParser.SrtParserErrorHandler? = null
    @Volatile
    @JvmField
    var mListener: TimedTextListener? = null
    @Volatile
    @JvmField
    var mTimedText: TimedText? = null
    @Volatile
    @JvmField
    var mPrevText: CharSequence? = null
    @Volatile
    @JvmField
    var mSubtitlesFile: Subtitle? = null
}
