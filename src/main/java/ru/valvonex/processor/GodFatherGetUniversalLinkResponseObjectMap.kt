/*
 * Maps a GodFatherGetUniversalLinkResponse between its object form, a Parcel, JSON and copies. The
 * framework gets a blank instance from create and then fills it either from a Parcel or one JSON
 * key at a time; write is the Parcel counterpart of the Parcel read. equals, hashCode and clone
 * all walk the same two string fields, so a field added to the model has to be added to every
 * method here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherGetUniversalLinkResponse

class GodFatherGetUniversalLinkResponseObjectMap : ObjectMap<GodFatherGetUniversalLinkResponse> {
    override fun getCurrentVersion(): Int = -185892020
    /**
     * Comma-separated JSON keys for the two fields; they match the keys that the JSON read
     * accepts.
     */
    override fun getFieldsParameter(): String = "invitation_link,invitation_link_qr"
    override fun create(): Any {
        return GodFatherGetUniversalLinkResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherGetUniversalLinkResponse>(size)
    }

    /**
     * Both arguments must be instances of this model, because a null or a different type fails the
     * cast and throws instead of returning false. Fields that are null on both sides count as
     * equal.
     */
    override fun equals(src1: BaseValue?, src2: Any?): Boolean {
        val o1 = src1 as GodFatherGetUniversalLinkResponse
        val o2 = src2 as GodFatherGetUniversalLinkResponse
        return Objects.equals(o1.invitationLink, o2.invitationLink) && Objects.equals(o1.invitationLinkQr, o2.invitationLinkQr)
    }
    /**
     * Folds the fields in with the usual 31 multiplier. With both fields null, the hash goes
     * 1*31+0 = 31, then 31*31+0 = 961.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        val o = `object` as GodFatherGetUniversalLinkResponse
        var hash = 1
        hash = hash * 31 + Objects.hashCode(o.invitationLink)
        hash = hash * 31 + Objects.hashCode(o.invitationLinkQr)
        return hash
    }
    override fun clone(object1: Any): Any {
        val src = object1 as GodFatherGetUniversalLinkResponse
        val res = GodFatherGetUniversalLinkResponse()
        res.invitationLink = src.invitationLink
        res.invitationLinkQr = src.invitationLinkQr

        return res
    }
    /**
     * Reads in the same order that write uses, link and then QR; if only one side is reordered,
     * each string lands in the wrong field.
     */
    override fun read(object1: Any, parcel: Parcel) {
        val res = object1 as GodFatherGetUniversalLinkResponse
        res.invitationLink = parcel.readString()
        res.invitationLinkQr = parcel.readString()
    }
    /**
     * Returns false for any key it doesn't handle so the caller can deal with it. The parser must
     * already be positioned on the value for the key.
     */
    override fun read(key: String, object1: Any, jp: JsonParser, context: JsonNode): Boolean {
        val res = object1 as GodFatherGetUniversalLinkResponse
        return when (key) {
            "invitation_link" -> {
                res.invitationLink = jp.valueAsString
                true
            }
            "invitation_link_qr" -> {
                res.invitationLinkQr = jp.valueAsString
                true
            }
            else -> false
        }
    }
    override fun write(object1: Any, parcel: Parcel) {
        val src = object1 as GodFatherGetUniversalLinkResponse
        parcel.writeString(src.invitationLink)
        parcel.writeString(src.invitationLinkQr)
    }
}
