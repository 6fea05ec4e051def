/*
 * Supplies SurveyGalleryScreenInitData's mapping hooks for four fields: a nested
 * PollScreenInitData, a SurveyGalleryTypes enum and two Boolean flags. The nested object goes
 * through Copier, Serializer and JacksonJsoner with PollScreenInitData's class passed in, the enum
 * through the enum helpers, and the flags as plain booleans. write, read and the field list all
 * share the order data, galleryType, hideNavigation, isPopup.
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
import ru.valvonex.constants.SurveyGalleryTypes
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.SurveyGalleryScreenInitData

/**
 * Maps SurveyGalleryScreenInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SurveyGalleryScreenInitDataObjectMap : ObjectMap<SurveyGalleryScreenInitData> {
    override fun create(): Any = SurveyGalleryScreenInitData()

    override fun createArray(size: Int): Array<SurveyGalleryScreenInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SurveyGalleryScreenInitData
        val c = SurveyGalleryScreenInitData()
        // data is copied by Copier.cloneObject with its class passed in, not simply assigned, so
        // the clone holds whatever nested value Copier produces.
        c.data = Copier.cloneObject(o.data, PollScreenInitData::class.java)
        // Each enum constant is a single shared instance, so plain assignment is enough.
        c.galleryType = o.galleryType
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SurveyGalleryScreenInitData
        val other = obj as SurveyGalleryScreenInitData
        // data is compared with PollScreenInitData's equals, galleryType by enum identity through
        // ==, and the flags by value.
        return o.data == other.data
                && o.galleryType == other.galleryType
                && o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SurveyGalleryScreenInitData
        var result = 1
        // Objects.hashCode gives 0 for a null data or galleryType, so nulls still hash. The order
        // of these four steps is part of the result, so reordering them changes every hash.
        result = result * 31 + Objects.hashCode(o.data)
        result = result * 31 + Objects.hashCode(o.galleryType)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SurveyGalleryScreenInitData
        // The nested object goes first, through Serializer with its class, then the enum through
        // writeEnum. read must call readEnum at the same position, or the booleans that follow
        // come out misaligned.
        Serializer.write(parcel, o.data, PollScreenInitData::class.java)
        Serializer.writeEnum(parcel, o.galleryType)
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SurveyGalleryScreenInitData
        // Mirrors write step for step. The class passed to Serializer.read and to readEnum names
        // what to build at each position.
        o.data = Serializer.read(parcel, PollScreenInitData::class.java)
        o.galleryType = Serializer.readEnum(parcel, SurveyGalleryTypes::class.java)
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SurveyGalleryScreenInitData
        // data is built from the parser and node as a PollScreenInitData. galleryType is looked up
        // from its string value through readEnum. Unknown keys return false.
        when (name) {
            "data" -> o.data = JacksonJsoner.readObject(parser, node, PollScreenInitData::class.java)
            "galleryType" -> o.galleryType = JacksonJsoner.readEnum(SurveyGalleryTypes::class.java, parser.valueAsString)
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * The same four names, in the same order as the Parcel layout.
     */
    override fun getFieldsParameter(): String? = "data,galleryType,hideNavigation,isPopup"

    override fun getCurrentVersion(): Int = -432372887
}
