/*
 * Converts VideoPreviewData objects, which carry a single ContentCardBackground, between their
 * Kotlin form, a binary Parcel and JSON, and supplies copy, hash and equality operations. Each
 * method hands the background to a helper: Serializer for the Parcel, Copier for clone and
 * JacksonJsoner for JSON.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.main.VideoPreviewData

class VideoPreviewDataObjectMap : ObjectMap<VideoPreviewData> {

    override fun getCurrentVersion(): Int = 462474747

    override fun create(): Any = VideoPreviewData()

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<VideoPreviewData>(size) as Array<Any?>
    }

    override fun read(value: Any, `is`: Parcel) {
        val `object`: VideoPreviewData = value as VideoPreviewData
        // Read and write each handle just this one nested object, so any field added to
        // VideoPreviewData must be added to both at the same position.
        `object`.contentCardBackground = Serializer.read(`is`, ContentCardBackground::class.java)
    }

    override fun write(value: Any, os: Parcel) {
        val `object`: VideoPreviewData = value as VideoPreviewData
        Serializer.write(os, `object`.contentCardBackground, ContentCardBackground::class.java)
    }

    override fun clone(value: Any): Any {
        val containerSrc: VideoPreviewData = value as VideoPreviewData
        val copy: VideoPreviewData = VideoPreviewData()
        copy.contentCardBackground = Copier.cloneObject(ContentCardBackground::class.java, containerSrc.contentCardBackground)
        return copy
    }

    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val `object`: VideoPreviewData = value as VideoPreviewData
        when (fieldName) {
            "contentCardBackground" -> {
                `object`.contentCardBackground = JacksonJsoner.readObject(jp, node, ContentCardBackground::class.java)
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns null, so this type offers no list of JSON names.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue?): Int {
        val `object`: VideoPreviewData = value as VideoPreviewData
        // Equals 31 plus the background's hash, so objects whose backgrounds are equal under
        // equals also hash alike.
        return 31 + `object`.contentCardBackground.hashCode()
    }

    override fun equals(value1: BaseValue?, value2: Any): Boolean {
        val `object`: VideoPreviewData = value1 as VideoPreviewData
        val objectVideoPreviewData: VideoPreviewData = value2 as VideoPreviewData
        return `object`.contentCardBackground == objectVideoPreviewData.contentCardBackground
    }
}
