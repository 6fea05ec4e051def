/*
 * Maps PromoShieldItemState between a positional Parcel form, JSON keys and in-memory copies, and
 * supplies equality and hashing over the same five fields. write and read(o, parcel) must keep one
 * field order, since the parcel holds only values. equals and hashCode cover the same five fields,
 * so equal states hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.screen.state.contentcard.main.PromoShieldItemState

@StabilityInferred(parameters = 0)
class PromoShieldItemStateObjectMap :
    ObjectMap<PromoShieldItemState> {
    override fun getCurrentVersion(): Int = 1456866418
    /**
     * Always returns null, so this map offers no field list.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return PromoShieldItemState()
    }

    override fun read(
        o: Any,
        parcel: Parcel
    ) {
        // The as statement throws ClassCastException for any other type, and otherwise smart-casts
        // o to PromoShieldItemState for the lines below.
        o as PromoShieldItemState
        // Reads in the order write emits: contentShield, id, partnerShieldImage, recomposeKey,
        // viewType. Changing one side alone shifts every later value.
        o.contentShield = Serializer.read(parcel, ContentShield::class.java)
        o.id = parcel.readInt()
        o.partnerShieldImage = parcel.readString()
        o.recomposeKey = parcel.readString()
        o.viewType = parcel.readInt()
    }

    override fun write(
        o: Any,
        parcel: Parcel
    ) {
        o as PromoShieldItemState
        Serializer.write(parcel, o.contentShield, ContentShield::class.java)
        parcel.writeInt(o.id)
        parcel.writeString(o.partnerShieldImage)
        parcel.writeString(o.recomposeKey)
        parcel.writeInt(o.viewType)
    }

    override fun read(
        nameField: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as PromoShieldItemState
        // Keys are matched exactly, case included, and are all camelCase here. An unknown key
        // returns false without touching the object.
        when (nameField) {
            "partnerShieldImage" -> `object`.partnerShieldImage = parser.valueAsString
            "contentShield" -> `object`.contentShield = JacksonJsoner.readObject(
                parser,
                node,
                ContentShield::class.java
            )

            "id" -> `object`.id = JacksonJsoner.tryParseInteger(parser)
            "recomposeKey" -> `object`.recomposeKey = parser.valueAsString
            "viewType" -> `object`.viewType = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        `object` as PromoShieldItemState
        // contentShield goes through Copier, while the ints and strings are assigned directly.
        val clone = PromoShieldItemState()
        clone.contentShield = Copier.cloneObject(ContentShield::class.java, `object`.contentShield)
        clone.id = `object`.id
        clone.partnerShieldImage = `object`.partnerShieldImage
        clone.recomposeKey = `object`.recomposeKey
        clone.viewType = `object`.viewType
        return clone
    }

    override fun equals(
        base: BaseValue,
        value: Any
    ): Boolean {
        base as PromoShieldItemState
        value as PromoShieldItemState
        // contentShield is compared with ==, so two null shields count as equal. A
        // non-PromoShieldItemState argument throws ClassCastException.
        return base.contentShield == value.contentShield && base.id == value.id && base.partnerShieldImage == value.partnerShieldImage && base.recomposeKey == value.recomposeKey && base.viewType == value.viewType
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as PromoShieldItemState
        var hash = 1
        // Null references add 0. For example, with contentShield null and id 5, the hash after two
        // steps is 31 * 31 + 5 = 966.
        hash = 31 * hash + (`object`.contentShield?.hashCode() ?: 0)
        hash = 31 * hash + `object`.id
        hash = 31 * hash + (`object`.partnerShieldImage?.hashCode() ?: 0)
        hash = 31 * hash + (`object`.recomposeKey?.hashCode() ?: 0)
        hash = 31 * hash + `object`.viewType
        return hash
    }

    /**
     * Every slot starts null, and the unchecked cast changes only the static type.
     */
    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<PromoShieldItemState>(size) as Array<Any?>
    }
}
