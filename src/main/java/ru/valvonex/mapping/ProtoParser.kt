/*
 * Converts between protobuf bytes and BaseValue objects with the decoder that ProtoDecodersHolder
 * finds for the target class. decode reports every failure in a ParseResult instead of throwing,
 * including a missing decoder, while encode lets exceptions propagate to the caller.
 */
package ru.valvonex.mapping

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.Buffer
import ru.valvonex.mapping.value.BaseValue
import java.io.IOException

object ProtoParser {

    class ParseResult<T>(
        @JvmField val result: T?,
        @JvmField val error: Exception?
    )

    /**
     * Decodes the bytes into the given class; any failure is returned in [ParseResult.error].
     */
    @JvmStatic
    fun decode(bytes: ByteArray, ptClazz: Class<out BaseValue>): ParseResult<BaseValue?> {
        return try {
            val decoder = ProtoDecodersHolder.getProtoDecoder(ptClazz)
                    ?: throw IOException("proto decoder for $ptClazz not found")
            // Copies the whole array into an okio buffer that the reader consumes.
            val source = Buffer().write(bytes, 0, bytes.size)
            // A decoded object that is not a BaseValue fails this cast and comes back as the
            // error.
            ParseResult(decoder.decode(ProtoReader(source)) as BaseValue?, null)
        } catch (e: Exception) {
            ParseResult(null, e)
        }
    }

    @JvmStatic
    fun encode(value: BaseValue, ptClazz: Class<out BaseValue>): ByteArray {
        val output = Buffer()
        val decoder =
            ProtoDecodersHolder.getProtoDecoder(ptClazz)
                    ?: throw IOException("proto decoder for $ptClazz not found")
        decoder.encode(ProtoWriter(output), value)
        // Drains every written byte so the returned array holds the full encoding.
        return output.readByteArray(output.size)
    }

}
