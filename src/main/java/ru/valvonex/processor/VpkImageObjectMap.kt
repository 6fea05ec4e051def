/*
 * Maps VpkImage to and from a Parcel and JSON, and supplies equality, hashing and cloning over its
 * three fields. backgroundImgType is a SuperVpkImageType enum: Serializer's enum helpers carry it
 * in the parcel, and in JSON it is parsed from a string value. mod and url are plain strings.
 * Parcel read and write both put the enum first, so the two methods must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkImage

class VpkImageObjectMap : ObjectMap<VpkImage> {
    override fun create(): Any {
        return VpkImage()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkImage>(size)
    }

    override fun read(o: Any, parcel: Parcel) {
        val vpkImage = o as VpkImage
        // The enum comes first, matching write; reading it after the strings would misalign every
        // field.
        vpkImage.backgroundImgType = Serializer.readEnum(parcel, SuperVpkImageType::class.java) as SuperVpkImageType?
        vpkImage.mod = parcel.readString()
        vpkImage.url = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val vpkImage = o as VpkImage
        Serializer.writeEnum(parcel, vpkImage.backgroundImgType)
        parcel.writeString(vpkImage.mod)
        parcel.writeString(vpkImage.url)
    }

    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val vpkImage = o as VpkImage
        return when (key) {
            "background_img_type" -> {
                // The JSON value is taken as a string and converted to the enum by
                // JacksonJsoner.readEnum.
                vpkImage.backgroundImgType = JacksonJsoner.readEnum(
                    SuperVpkImageType::class.java, parser.valueAsString
                ) as SuperVpkImageType?
                true
            }

            "mod" -> {
                vpkImage.mod = parser.valueAsString
                true
            }

            "url" -> {
                vpkImage.url = parser.valueAsString
                true
            }

            else -> {
                false
            }
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val vpkImage = value as VpkImage
        val vpkImage2 = o as VpkImage
        return Objects.equals(vpkImage.backgroundImgType, vpkImage2.backgroundImgType) &&
                Objects.equals(vpkImage.mod, vpkImage2.mod) &&
                Objects.equals(vpkImage.url, vpkImage2.url)
    }

    /**
     * A shallow copy is enough here, because the enum constant and both strings are immutable.
     */
    override fun clone(o: Any): Any {
        val vpkImage = o as VpkImage
        val vpkImage2 = VpkImage()
        vpkImage2.backgroundImgType = vpkImage.backgroundImgType
        vpkImage2.mod = vpkImage.mod
        vpkImage2.url = vpkImage.url
        return vpkImage2
    }

    override fun getCurrentVersion(): Int {
        return -257865960
    }

    override fun getFieldsParameter(): String {
        return "background_img_type,mod,url"
    }

    override fun hashCode(value: BaseValue): Int {
        val vpkImage = value as VpkImage
        // Folds backgroundImgType, then mod, then url, with a factor of 31; all null gives 29791.
        // The enum contributes its identity-based hashCode, so this hash is not stable across
        // processes.
        return Objects.hashCode(vpkImage.url) + 31 * (Objects.hashCode(vpkImage.mod) + 31 * (Objects.hashCode(
            vpkImage.backgroundImgType
        ) + 31))
    }
}
