/*
 * Converts VpkAnimation objects, which hold two URL strings, between their Kotlin form, a binary
 * Parcel and JSON, and supplies copy, hash and equality operations. read and write handle imageUrl
 * and then videoUrl in that order. clone copies both string references into a new instance.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.VpkAnimation

class VpkAnimationObjectMap : ObjectMap<VpkAnimation> {

    override fun getCurrentVersion(): Int = -185892020

    override fun create(): Any = VpkAnimation()

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<VpkAnimation>(size) as Array<Any?>
    }

    override fun read(value: Any, `is`: Parcel) {
        val `object`: VpkAnimation = value as VpkAnimation
        `object`.imageUrl = `is`.readString()
        `object`.videoUrl = `is`.readString()
    }

    override fun write(value: Any, os: Parcel) {
        val `object`: VpkAnimation = value as VpkAnimation
        os.writeString(`object`.imageUrl)
        os.writeString(`object`.videoUrl)
    }

    override fun clone(value: Any): Any {
        val containerSrc: VpkAnimation = value as VpkAnimation
        val copy: VpkAnimation = VpkAnimation()
        copy.imageUrl = containerSrc.imageUrl
        copy.videoUrl = containerSrc.videoUrl
        return copy
    }

    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val `object`: VpkAnimation = value as VpkAnimation
        when (fieldName) {
            "animation_img_url" -> {
                `object`.imageUrl = jp.valueAsString
                return true
            }
            "animation_url" -> {
                `object`.videoUrl = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Lists the same two JSON names that read matches, separated by commas without spaces.
     */
    override fun getFieldsParameter(): String {
        return "animation_img_url,animation_url"
    }

    override fun hashCode(value: BaseValue?): Int {
        val `object`: VpkAnimation = value as VpkAnimation
        // Null strings hash as 0 through Objects.hashCode; for example, both fields null gives
        // (31+0)*31+0 = 961.
        return (31 + Objects.hashCode(`object`.imageUrl)) * 31 + Objects.hashCode(`object`.videoUrl)
    }

    override fun equals(value1: BaseValue?, value2: Any): Boolean {
        val `object`: VpkAnimation = value1 as VpkAnimation
        val objectVpkAnimation: VpkAnimation = value2 as VpkAnimation
        // Uses Kotlin ==, so two null URLs count as equal, which matches the 0 hash they both get.
        return `object`.imageUrl == objectVpkAnimation.imageUrl && `object`.videoUrl == objectVpkAnimation.videoUrl
    }
}
