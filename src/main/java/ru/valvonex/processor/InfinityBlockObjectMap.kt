/*
 * Handles InfinityBlock values for the generic mapping layer. It creates empty instances and
 * arrays, copies, compares and hashes blocks over the same thirteen fields, fills a block from
 * snake_case JSON keys, and writes a block to or reads it back from a Parcel. clone, equals,
 * hashCode and the two Parcel methods each cover every field, so a field added to InfinityBlock
 * must be added to all of them for copies to stay equal to their source and for Parcel data to
 * stay readable. getFieldsParameter returns the JSON field paths as one string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.HashMap
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.infinity.FlowMultipleData
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.papirus.infinity.InfinityBlock
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.papirus.infinity.InfinityPromoData

class InfinityBlockObjectMap : ObjectMap<InfinityBlock> {

    /**
     * Builds a fresh InfinityBlock from obj, which must be an InfinityBlock or the cast throws.
     * Nested model objects go through Copier.cloneObject and subtitle goes through
     * Copier.cloneArray. Strings and the enum type are assigned as they are, since strings cannot
     * change and enum constants are singletons.
     */
    override fun clone(obj: Any): Any {
        val value = obj as InfinityBlock
        val copy = InfinityBlock()
        copy.flowMultipleData = Copier.cloneObject(FlowMultipleData::class.java, value.flowMultipleData)
        copy.flowSingleData = Copier.cloneObject(FlowSingleData::class.java, value.flowSingleData)
        copy.grootIdentifier = value.grootIdentifier
        copy.grootParams = Copier.cloneObject(GrootParams::class.java, value.grootParams)
        copy.hru = value.hru
        copy.id = value.id
        copy.logicName = value.logicName
        copy.promoData = Copier.cloneObject(InfinityPromoData::class.java, value.promoData)
        // The copy gets its own HashMap with the same entries, so adding to it leaves the source
        // map untouched; a null map stays null.
        copy.requestParams = value.requestParams?.let { HashMap(it) }
        copy.subtitle = Copier.cloneArray(value.subtitle, String::class.java)
        copy.title = value.title
        copy.type = value.type
        // version is passed with the boxed Integer class rather than primitive int, which matches
        // its nullable handling in hashCode.
        copy.version = Copier.cloneObject(Int::class.javaObjectType, value.version)
        return copy
    }

    override fun create(): Any {
        return InfinityBlock()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<InfinityBlock>(length)
    }

    /**
     * True only when all thirteen fields match. Objects.equals counts two nulls as equal, and id
     * is compared as a plain int. subtitle uses Arrays.equals, so two distinct arrays holding the
     * same strings in the same order count as equal.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val left = lhs as InfinityBlock
        val value = rhs as InfinityBlock
        return Objects.equals(left.flowMultipleData, value.flowMultipleData)
                && Objects.equals(left.flowSingleData, value.flowSingleData)
                && Objects.equals(left.grootIdentifier, value.grootIdentifier)
                && Objects.equals(left.grootParams, value.grootParams)
                && Objects.equals(left.hru, value.hru)
                && left.id == value.id
                && Objects.equals(left.logicName, value.logicName)
                && Objects.equals(left.promoData, value.promoData)
                && Objects.equals(left.requestParams, value.requestParams)
                && Arrays.equals(left.subtitle, value.subtitle)
                && Objects.equals(left.title, value.title)
                && Objects.equals(left.type, value.type)
                && Objects.equals(left.version, value.version)
    }

    /**
     * Folds the fields in equals order, multiplying by 31 before each add, with a null field
     * adding 0. Starting from 1, a null flowMultipleData gives 31 and a null flowSingleData then
     * gives 961. subtitle uses contentHashCode so it agrees with the Arrays.equals check, and
     * overflow simply wraps.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as InfinityBlock
        var result = 1
        result = 31 * result + (value.flowMultipleData?.hashCode() ?: 0)
        result = 31 * result + (value.flowSingleData?.hashCode() ?: 0)
        result = 31 * result + (value.grootIdentifier?.hashCode() ?: 0)
        result = 31 * result + (value.grootParams?.hashCode() ?: 0)
        result = 31 * result + (value.hru?.hashCode() ?: 0)
        result = 31 * result + value.id
        result = 31 * result + (value.logicName?.hashCode() ?: 0)
        result = 31 * result + (value.promoData?.hashCode() ?: 0)
        result = 31 * result + (value.requestParams?.hashCode() ?: 0)
        result = 31 * result + (value.subtitle?.contentHashCode() ?: 0)
        result = 31 * result + (value.title?.hashCode() ?: 0)
        result = 31 * result + (value.type?.hashCode() ?: 0)
        result = 31 * result + (value.version?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the same fixed constant on every call; none of it is computed from the block's
     * fields.
     */
    override fun getCurrentVersion(): Int {
        return 1841799486
    }

    /**
     * Returns comma-separated snake_case JSON paths. A dot steps into a nested object and a hyphen
     * joins sibling leaves under one prefix, so groot_params.ui_id-ui_type names both
     * groot_params.ui_id and groot_params.ui_type.
     */
    override fun getFieldsParameter(): String {
        return "groot_identifier," +
               "logic_name," +
               "request_params," +
               "flow_multiple_data.catalogue_data.date_interval_max-date_interval_min-seasons_count-share_link-short_description," +
               "flow_multiple_data.catalogue_data.title_image.content_format-dominant_color," +
               "flow_multiple_data.flow_data.compilation_id-content_id-mark_id," +
               "flow_single_data.catalogue_data.date_interval_max-date_interval_min-seasons_count-share_link-short_description," +
               "flow_single_data.catalogue_data.title_image.content_format-dominant_color," +
               "flow_single_data.flow_data.compilation_id-content_id-mark_id," +
               "groot_params.ui_id-ui_type," +
               "promo_data.click_audit-main_action-object_id-promo_id-px_audit-share_link-text_color"
    }

    /**
     * Sets the single field whose snake_case key equals name and returns true; any other name
     * returns false and leaves obj unchanged. Nested objects and the subtitle array are read with
     * the help of node, and strings come straight from the parser's current value. type is read as
     * text and then mapped to InfinityBlockType by JacksonJsoner.readEnum.
     */
    override fun read(name: String, obj: Any, p: JsonParser, node: JsonNode?): Boolean {
        val value = obj as InfinityBlock
        when (name) {
            "logic_name" -> {
                value.logicName = p.valueAsString
                return true
            }
            "subtitle" -> {
                value.subtitle = JacksonJsoner.readArray(p, node, String::class.java)
                return true
            }
            "request_params" -> {
                value.requestParams = JacksonJsoner.readStringMap(p)
                return true
            }
            "flow_multiple_data" -> {
                value.flowMultipleData = JacksonJsoner.readObject(p, node, FlowMultipleData::class.java)
                return true
            }
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "hru" -> {
                value.hru = p.valueAsString
                return true
            }
            "type" -> {
                value.type = JacksonJsoner.readEnum(InfinityBlockType::class.java, p.valueAsString)
                return true
            }
            "title" -> {
                value.title = p.valueAsString
                return true
            }
            "flow_single_data" -> {
                value.flowSingleData = JacksonJsoner.readObject(p, node, FlowSingleData::class.java)
                return true
            }
            "groot_params" -> {
                value.grootParams = JacksonJsoner.readObject(p, node, GrootParams::class.java)
                return true
            }
            "version" -> {
                value.version = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "promo_data" -> {
                value.promoData = JacksonJsoner.readObject(p, node, InfinityPromoData::class.java)
                return true
            }
            "groot_identifier" -> {
                value.grootIdentifier = p.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Reads fields by position, in the same alphabetical order that write emits them. No names are
     * stored, so reordering or adding a field on only one side shifts every later value onto the
     * wrong field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as InfinityBlock
        value.flowMultipleData = Serializer.read(parcel, FlowMultipleData::class.java)
        value.flowSingleData = Serializer.read(parcel, FlowSingleData::class.java)
        value.grootIdentifier = parcel.readString()
        value.grootParams = Serializer.read(parcel, GrootParams::class.java)
        value.hru = parcel.readString()
        value.id = parcel.readInt()
        value.logicName = parcel.readString()
        value.promoData = Serializer.read(parcel, InfinityPromoData::class.java)
        value.requestParams = Serializer.readStringMap(parcel)
        value.subtitle = Serializer.readStringArray(parcel)
        value.title = parcel.readString()
        value.type = Serializer.readEnum(parcel, InfinityBlockType::class.java)
        value.version = parcel.readInt()
    }

    /**
     * Emits fields in the alphabetical order that read expects. Nested objects go through
     * Serializer.write with their class, and strings and ints are written directly. The map, the
     * string array and the enum go through their own Serializer helpers.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as InfinityBlock
        Serializer.write(parcel, value.flowMultipleData, FlowMultipleData::class.java)
        Serializer.write(parcel, value.flowSingleData, FlowSingleData::class.java)
        parcel.writeString(value.grootIdentifier)
        Serializer.write(parcel, value.grootParams, GrootParams::class.java)
        parcel.writeString(value.hru)
        parcel.writeInt(value.id)
        parcel.writeString(value.logicName)
        Serializer.write(parcel, value.promoData, InfinityPromoData::class.java)
        Serializer.writeStringMap(parcel, value.requestParams)
        Serializer.writeStringArray(parcel, value.subtitle)
        parcel.writeString(value.title)
        Serializer.writeEnum(parcel, value.type)
        parcel.writeInt(value.version)
    }
}
