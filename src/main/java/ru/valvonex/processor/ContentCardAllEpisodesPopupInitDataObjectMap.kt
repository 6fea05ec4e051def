/*
 * Maps ContentCardAllEpisodesPopupInitData, which has two flags and a season position, to copies,
 * equality, hash codes, a positional parcel layout and named JSON fields. It returns no field
 * list.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ContentCardAllEpisodesPopupInitData

@StabilityInferred(parameters = 0)
class ContentCardAllEpisodesPopupInitDataObjectMap : ObjectMap<ContentCardAllEpisodesPopupInitData> {
    /**
     * All fields are primitives, so assignment gives a fully independent copy.
     */
    override fun clone(`object`: Any?): Any? {
        val value = `object` as ContentCardAllEpisodesPopupInitData
        val result = ContentCardAllEpisodesPopupInitData()
        result.hideNavigation = value.hideNavigation
        result.isPopup = value.isPopup
        result.seasonPosition = value.seasonPosition
        return result
    }

    override fun create(): Any {
        return ContentCardAllEpisodesPopupInitData()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardAllEpisodesPopupInitData>(length)
    }

    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val entity1 = v1 as ContentCardAllEpisodesPopupInitData
        val entity2 = v2 as ContentCardAllEpisodesPopupInitData
        return (entity1.hideNavigation == entity2.hideNavigation
                && entity1.isPopup == entity2.isPopup
                && entity1.seasonPosition == entity2.seasonPosition)
    }

    override fun getCurrentVersion(): Int {
        return -1818829952
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Example: hideNavigation true, isPopup false and seasonPosition 2 give 31+1231=1262, then
     * 31*1262+1237=40359, then 31*40359+2=1251131. The position is added as its own value.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        val entity = `object` as ContentCardAllEpisodesPopupInitData
        var hashCode = 1
        hashCode = 31 * hashCode + if (entity.hideNavigation) 1231 else 1237
        hashCode = 31 * hashCode + if (entity.isPopup) 1231 else 1237
        hashCode = 31 * hashCode + entity.seasonPosition
        return hashCode
    }

    /**
     * Reads two booleans and then an int, the same order write uses. The parcel stores no names,
     * so a mismatch cannot be detected here.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContentCardAllEpisodesPopupInitData
        entity.hideNavigation = parcel.readBoolean()
        entity.isPopup = parcel.readBoolean()
        entity.seasonPosition = parcel.readInt()
    }

    override fun read(
        name: String,
        `object`: Any?,
        parser: JsonParser,
        ctx: JsonNode?
    ): Boolean {
        val entity = `object` as ContentCardAllEpisodesPopupInitData
        // Integers and flags go through JacksonJsoner's tryParse helpers. Any other name returns
        // false and leaves the entity as it was.
        when (name) {
            "hideNavigation" -> entity.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> entity.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "seasonPosition" -> entity.seasonPosition = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContentCardAllEpisodesPopupInitData
        parcel.writeBoolean(entity.hideNavigation)
        parcel.writeBoolean(entity.isPopup)
        parcel.writeInt(entity.seasonPosition)
    }
}
