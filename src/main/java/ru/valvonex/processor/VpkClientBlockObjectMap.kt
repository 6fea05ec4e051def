/*
 * Maps VpkClientBlock objects to and from a Parcel and JSON, and supplies value equality, hashing
 * and cloning for them. The parcel carries the three fields in one fixed order, extraTexts then
 * text then title, so read and write must change together. JSON reading handles one key per call,
 * and getFieldsParameter lists those same three keys. The suppression covers the casts of array
 * results to Array<String>? below.
 */
@file:Suppress("UNCHECKED_CAST")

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
import ru.valvonex.models.popupnotification.VpkClientBlock

class VpkClientBlockObjectMap : ObjectMap<VpkClientBlock> {
    override fun create(): Any {
        return VpkClientBlock()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkClientBlock>(size)
    }

    /**
     * Fills an instance made by create(), reading fields in the order write used; if the two
     * orders differ, later fields receive the wrong values.
     */
    override fun read(o: Any, parcel: Parcel) {
        val vpkClientBlock = o as VpkClientBlock
        vpkClientBlock.extraTexts = Serializer.readStringArray(parcel)
        vpkClientBlock.text = parcel.readString()
        vpkClientBlock.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val vpkClientBlock = o as VpkClientBlock
        Serializer.writeStringArray(parcel, vpkClientBlock.extraTexts)
        parcel.writeString(vpkClientBlock.text)
        parcel.writeString(vpkClientBlock.title)
    }

    /**
     * Returns true only for the three known keys; any other key leaves the object unchanged and
     * yields false.
     */
    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val vpkClientBlock = o as VpkClientBlock
        return when (key) {
            "client_extra_texts" -> {
                vpkClientBlock.extraTexts = JacksonJsoner.readArray(parser, rootNode, String::class.java) as Array<String>?
                true
            }

            "client_text" -> {
                vpkClientBlock.text = parser.valueAsString
                true
            }

            "client_title" -> {
                vpkClientBlock.title = parser.valueAsString
                true
            }

            else -> {
                false
            }
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val vpkClientBlock = value as VpkClientBlock
        val vpkClientBlock2 = o as VpkClientBlock
        // Arrays.equals compares extraTexts element by element, so two blocks holding distinct but
        // equal arrays are equal, and two null arrays also match.
        return Arrays.equals(vpkClientBlock.extraTexts, vpkClientBlock2.extraTexts) &&
                Objects.equals(vpkClientBlock.text, vpkClientBlock2.text) &&
                Objects.equals(vpkClientBlock.title, vpkClientBlock2.title)
    }

    override fun clone(o: Any): Any {
        val vpkClientBlock = o as VpkClientBlock
        val vpkClientBlock2 = VpkClientBlock()
        // Strings are immutable, so text and title can be shared with the source, while the array
        // goes through Copier.cloneArray.
        vpkClientBlock2.extraTexts = Copier.cloneArray(vpkClientBlock.extraTexts, String::class.java) as Array<String>?
        vpkClientBlock2.text = vpkClientBlock.text
        vpkClientBlock2.title = vpkClientBlock.title
        return vpkClientBlock2
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String {
        return "client_extra_texts,client_text,client_title"
    }

    override fun hashCode(value: BaseValue): Int {
        val vpkClientBlock = value as VpkClientBlock
        // Folds extraTexts, then text, then title, multiplying by 31 at each step; with all fields
        // null the result is 31 * (0 + 31 * (0 + 31)) = 29791.
        return Objects.hashCode(vpkClientBlock.title) + 31 * (Objects.hashCode(vpkClientBlock.text) + 31 * (Arrays.hashCode(
            vpkClientBlock.extraTexts
        ) + 31))
    }
}
