/*
 * Supplies the subtitle list by position: row count, name, superscript and footnote text,
 * selection, availability, and taps.
 */
package ru.valvonex.client.media

interface SubtitleAdapterPresenter {
    fun onSubtitleClick(position: Int)

    fun getSubtitleCount(): Int

    fun getSubtitleName(position: Int): String?

    fun getSubtitleSuperscript(position: Int): String?

    fun getSubtitleFootnote(position: Int): String?

    fun isSubtitleSelected(position: Int): Boolean

    fun isSubtitleUnavailable(position: Int): Boolean
}
