/*
 * Returns a URI's path, or an empty string when it has none.
 */
package ru.welsavia.channelone.tv1player.player

import android.net.Uri

internal object UriPathOrEmpty : (Uri) -> String {

    override fun invoke(uri: Uri): String = uri.path ?: ""

}
