/*
 * Builds OkHttp request bodies in one of two wire formats chosen by a develop-mode flag. The
 * formats are JSON text from Jsoner with a UTF-8 JSON media type, or protobuf bytes with the
 * protobuf media type. The flag is read on every call, so a change applies to the next body built.
 */
package ru.valvonex.pivi.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.mapping.value.BaseValue

object PiviUtils {
    @JvmField
    val protobufMediaType: MediaType = "application/protobuf".toMediaType()

    @JvmField
    val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    fun getEmptyBody(): RequestBody {
        return if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            // In JSON mode even the empty body goes through Jsoner, so it holds whatever Jsoner
            // produces for a zero-length array rather than zero bytes.
            Jsoner.toString(ByteArray(0)).toRequestBody(mediaType)
        } else {
            ByteArray(0).toRequestBody(protobufMediaType)
        }
    }

    /**
     * The request body for this value: JSON text in develop mode, as getEmptyBody, otherwise the
     * protobuf encoding of the value's own class.
     */
    @JvmStatic
    fun BaseValue.getBody(): RequestBody {
        return if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            Jsoner.toString(this).toRequestBody(mediaType)
        } else {
            ProtoParser.encode(this, this.javaClass).toRequestBody(protobufMediaType)
        }
    }
}
