/*
 * Moves a MediaFile (its ids, urls, paths, sizes, flags and codec) between a Parcel, JSON and
 * copies, and defines equality and a hash for it. write and read move thirteen fields in one fixed
 * order, and the parcel carries only that order, not the field names. The JSON read matches one
 * key per call, and the codec key is parsed into a MediaFileCodec enum. clone and equals cover the
 * thirteen parcel fields plus codec, and hashCode folds in the thirteen parcel fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.files.MediaFile

class MediaFileObjectMap : ObjectMap<MediaFile> {
    override fun create(): MediaFile = MediaFile()

    /**
     * Each read must match the write at the same position. The order is three strings, the int id,
     * two booleans, four strings, two longs and then url. Reading size as an int, for example,
     * would shift every value after it.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as MediaFile
        obj.cachePath = parcel.readString()
        obj.content_format = parcel.readString()
        obj.drm_asset_id = parcel.readString()
        obj.id = parcel.readInt()
        obj.isLocal = parcel.readBoolean()
        obj.is_adaptive = parcel.readBoolean()
        obj.licence_server_url = parcel.readString()
        obj.mdrm_asset_id = parcel.readString()
        obj.relativePath = parcel.readString()
        obj.sessionId = parcel.readString()
        obj.size = parcel.readLong()
        obj.size_in_bytes = parcel.readLong()
        obj.url = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as MediaFile
        parcel.writeString(obj.cachePath)
        parcel.writeString(obj.content_format)
        parcel.writeString(obj.drm_asset_id)
        parcel.writeInt(obj.id)
        parcel.writeBoolean(obj.isLocal)
        parcel.writeBoolean(obj.is_adaptive)
        parcel.writeString(obj.licence_server_url)
        parcel.writeString(obj.mdrm_asset_id)
        parcel.writeString(obj.relativePath)
        parcel.writeString(obj.sessionId)
        parcel.writeLong(obj.size)
        parcel.writeLong(obj.size_in_bytes)
        parcel.writeString(obj.url)
    }

    /**
     * Keys mix snake_case and camelCase exactly as the field names are spelled, and any other
     * spelling or case falls to else and returns false. Longs use tryParseLong, ints use
     * tryParseInteger and booleans use tryParseBoolean. A matched key needs a non-null obj, and
     * the string and codec keys also need a non-null parser.
     */
    override fun read(key: String, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        obj as MediaFile?
        when (key) {
            "is_adaptive" -> {
                obj!!.is_adaptive = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "size_in_bytes" -> {
                obj!!.size_in_bytes = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "mdrm_asset_id" -> {
                obj!!.mdrm_asset_id = parser!!.valueAsString
                return true
            }

            "licence_server_url" -> {
                obj!!.licence_server_url = parser!!.valueAsString
                return true
            }

            "cachePath" -> {
                obj!!.cachePath = parser!!.valueAsString
                return true
            }

            "relativePath" -> {
                obj!!.relativePath = parser!!.valueAsString
                return true
            }

            "id" -> {
                obj!!.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "url" -> {
                obj!!.url = parser!!.valueAsString
                return true
            }

            "size" -> {
                obj!!.size = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "content_format" -> {
                obj!!.content_format = parser!!.valueAsString
                return true
            }

            "sessionId" -> {
                obj!!.sessionId = parser!!.valueAsString
                return true
            }

            "drm_asset_id" -> {
                obj!!.drm_asset_id = parser!!.valueAsString
                return true
            }
            "codec" -> {
                // codec is read from the token's string by readEnum with the MediaFileCodec class.
                obj!!.codec = JacksonJsoner.readEnum(ru.valvonex.models.files.MediaFileCodec::class.java, parser!!.valueAsString)
                return true
            }

            "isLocal" -> {
                obj!!.isLocal = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> return false
        }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MediaFile>(size)

    /**
     * Every field is a String, Int, Long, Boolean or enum, so assigning each one gives an independent
     * copy.
     */
    override fun clone(other: Any): MediaFile {
        other as MediaFile
        val cloneObj = MediaFile()
        cloneObj.cachePath = other.cachePath
        cloneObj.content_format = other.content_format
        cloneObj.drm_asset_id = other.drm_asset_id
        cloneObj.id = other.id
        cloneObj.isLocal = other.isLocal
        cloneObj.is_adaptive = other.is_adaptive
        cloneObj.licence_server_url = other.licence_server_url
        cloneObj.mdrm_asset_id = other.mdrm_asset_id
        cloneObj.relativePath = other.relativePath
        cloneObj.sessionId = other.sessionId
        cloneObj.size = other.size
        cloneObj.size_in_bytes = other.size_in_bytes
        cloneObj.url = other.url
        cloneObj.codec = other.codec
        return cloneObj
    }

    override fun equals(ref: BaseValue, obj: Any): Boolean {
        val objOne = ref as MediaFile
        val objTwo = obj as MediaFile

        // Compares all thirteen fields and codec, including cachePath, relativePath and sessionId, which the
        // field list below leaves out.
        return objOne.cachePath == objTwo.cachePath &&
                objOne.content_format == objTwo.content_format &&
                objOne.drm_asset_id == objTwo.drm_asset_id &&
                objOne.id == objTwo.id &&
                objOne.isLocal == objTwo.isLocal &&
                objOne.is_adaptive == objTwo.is_adaptive &&
                objOne.licence_server_url == objTwo.licence_server_url &&
                objOne.mdrm_asset_id == objTwo.mdrm_asset_id &&
                objOne.relativePath == objTwo.relativePath &&
                objOne.sessionId == objTwo.sessionId &&
                objOne.size == objTwo.size &&
                objOne.size_in_bytes == objTwo.size_in_bytes &&
                objOne.url == objTwo.url &&
                objOne.codec == objTwo.codec
    }

    /**
     * Null strings add 0, and the booleans add 1231 for true or 1237 for false, as
     * java.lang.Boolean.hashCode does. The two longs add only their low 32 bits through toInt, so
     * a size of 4294967296 adds 0, and a size of 4294967301 adds 5.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        result = 31 * result + ((value as MediaFile).cachePath?.hashCode() ?: 0)
        result = 31 * result + ((value as MediaFile).content_format?.hashCode() ?: 0)
        result = 31 * result + ((value as MediaFile).drm_asset_id?.hashCode() ?: 0)
        result = 31 * result + (value as MediaFile).id
        result = 31 * result + (if ((value as MediaFile).isLocal) 1231 else 1237)
        result = 31 * result + (if ((value as MediaFile).is_adaptive) 1231 else 1237)
        result =
            31 * result + ((value as MediaFile).licence_server_url?.hashCode() ?: 0)
        result = 31 * result + ((value as MediaFile).mdrm_asset_id?.hashCode() ?: 0)
        result = 31 * result + ((value as MediaFile).relativePath?.hashCode() ?: 0)
        result = 31 * result + ((value as MediaFile).sessionId?.hashCode() ?: 0)
        result = 31 * result + (value as MediaFile).size.toInt()
        result = 31 * result + (value as MediaFile).size_in_bytes.toInt()

        return 31 * result + ((value as MediaFile).url?.hashCode() ?: 0)
    }

    /**
     * Names eight of the JSON keys handled above, separated by commas with no spaces. isLocal,
     * size and codec are read above but do not appear here.
     */
    override fun getFieldsParameter(): String =
        "content_format,drm_asset_id,id,is_adaptive,licence_server_url,mdrm_asset_id,size_in_bytes,url"

    override fun getCurrentVersion(): Int = -2087328648
}
