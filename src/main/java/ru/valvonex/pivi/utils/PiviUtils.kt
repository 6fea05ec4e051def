package ru.valvonex.pivi.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapping.Jsoner

object PiviUtils {
    @JvmField
    val protobufMediaType: MediaType = "application/protobuf".toMediaType()

    @JvmField
    val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    fun getEmptyBody(): RequestBody {
        // In develop mode the empty body is sent as JSON text built from an empty byte array.
        // Otherwise it is a zero-length protobuf body.
        return if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            Jsoner.toString(ByteArray(0)).toRequestBody(mediaType)
        } else {
            ByteArray(0).toRequestBody(protobufMediaType)
        }
    }
}
