/*
 * Converter factory that sends every response to one converter, whatever its declared type, and
 * that converter reads the whole body into a byte array.
 */
package ru.valvonex.mapi.retrofit

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class ResponseDataConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        return mConverter
    }

    @JvmField
    val mConverter = ResponseDataConverter()

    class ResponseDataConverter : Converter<ResponseBody, ByteArray?> {
        override fun convert(value: ResponseBody): ByteArray {
            // use closes the body source after reading, even if the read throws.
            return value.source().use {
                it.readByteArray()
            }
        }
    }
}
