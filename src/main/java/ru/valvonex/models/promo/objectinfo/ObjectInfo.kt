/*
 * Gives a common view of promo payloads: title image and id are required, while duration, kind and
 * short description default to null, -1 and null.
 */
package ru.valvonex.models.promo.objectinfo

import ru.valvonex.models.SimpleImageUrl

interface ObjectInfo {
    fun getTitleImage(): Array<SimpleImageUrl>?
    fun getId(): Int
    fun getDuration(): Int? {
        return null
    }
    fun getKind(): Int {
        return -1
    }
    fun contentShortDescription(): String? {
        return null
    }
}
