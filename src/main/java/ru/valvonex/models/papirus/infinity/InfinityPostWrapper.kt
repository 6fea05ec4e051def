/*
 * Read-only accessors for a post, marked @Immutable for Compose; previewUrl takes a big flag, and
 * every method returns a nullable value.
 */
package ru.valvonex.models.papirus.infinity

import androidx.compose.runtime.Immutable

import ru.valvonex.models.content.ContentShield

@Immutable
interface InfinityPostWrapper {
    fun previewUrl(big: Boolean): String?
    fun metaForContextMenu(): String?
    fun title(): String?
    fun rating(): Float?
    fun shareLink(): String?
    fun kind(): Int?
    fun metaText(): Array<String>?
    fun contentShield(): ContentShield?
    fun restrict(): Int?
    fun objectId(): Int?
    fun shortDescription(): String?
}
