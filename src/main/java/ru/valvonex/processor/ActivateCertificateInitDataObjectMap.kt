/*
 * Handles ActivateCertificateInitData and its six fields: campaignId, certificate, from,
 * hideNavigation, isAutoActivate and isPopup. All six appear in clone, equals, hashCode, the
 * Parcel write and read, and the JSON read, and getFieldsParameter lists the same names in the
 * same order. from is a ChatInitData.From enum constant; the Parcel stores it through Serializer's
 * enum helpers, and JSON looks it up from its string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ActivateCertificateInitData
import ru.valvonex.models.screen.initdata.ChatInitData

/**
 * Maps ActivateCertificateInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ActivateCertificateInitDataObjectMap : ObjectMap<ActivateCertificateInitData> {
    override fun create(): Any = ActivateCertificateInitData()

    override fun createArray(size: Int): Array<ActivateCertificateInitData?> = arrayOfNulls(size)

    /**
     * Each field is an Int, Boolean, String or enum constant, none of which can change, so
     * assignment alone gives a copy that is independent of the source.
     */
    override fun clone(obj: Any): Any {
        val o = obj as ActivateCertificateInitData
        val c = ActivateCertificateInitData()
        c.campaignId = o.campaignId
        c.certificate = o.certificate
        c.from = o.from
        c.hideNavigation = o.hideNavigation
        c.isAutoActivate = o.isAutoActivate
        c.isPopup = o.isPopup
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as ActivateCertificateInitData
        val other = obj as ActivateCertificateInitData
        return o.campaignId == other.campaignId
                && o.certificate == other.certificate
                && o.from == other.from
                && o.hideNavigation == other.hideNavigation
                && o.isAutoActivate == other.isAutoActivate
                && o.isPopup == other.isPopup
    }

    /**
     * An Int hashes to its own value, and a null certificate or from adds 0. For example,
     * campaignId=5 with certificate null gives 1*31+5=36, then 36*31+0=1116, before from is folded
     * in.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as ActivateCertificateInitData
        var result = 1
        result = result * 31 + o.campaignId.hashCode()
        result = result * 31 + Objects.hashCode(o.certificate)
        result = result * 31 + Objects.hashCode(o.from)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isAutoActivate.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        return result
    }

    /**
     * The layout is an Int, a String, an enum, then three Booleans. read must take them in this
     * order, because the Parcel holds no names to realign by.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ActivateCertificateInitData
        parcel.writeInt(o.campaignId)
        parcel.writeString(o.certificate)
        Serializer.writeEnum(parcel, o.from)
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isAutoActivate)
        parcel.writeBoolean(o.isPopup)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ActivateCertificateInitData
        o.campaignId = parcel.readInt()
        o.certificate = parcel.readString()
        // readEnum is given ChatInitData.From, the enum class that from holds.
        o.from = Serializer.readEnum(parcel, ChatInitData.From::class.java)
        o.hideNavigation = parcel.readBoolean()
        o.isAutoActivate = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    /**
     * certificate takes parser.valueAsString, which Jackson returns as null for a JSON null, and
     * JacksonJsoner.readEnum looks up from using that same string. An unknown name returns false
     * and leaves obj as it was.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as ActivateCertificateInitData
        when (name) {
            "campaignId" -> o.campaignId = JacksonJsoner.tryParseInteger(parser)
            "certificate" -> o.certificate = parser.valueAsString
            "from" -> o.from = JacksonJsoner.readEnum(ChatInitData.From::class.java, parser.valueAsString)
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isAutoActivate" -> o.isAutoActivate = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "campaignId,certificate,from,hideNavigation,isAutoActivate,isPopup"

    override fun getCurrentVersion(): Int = -2090807501
}
