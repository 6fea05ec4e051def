/*
 * Returns a decoder for a class from the shared decoder creator, giving null for null, Any and
 * primitive wrapper classes.
 */
package ru.valvonex.mapping

import ru.valvonex.processor.ProtoDecodersCreator

object ProtoDecodersHolder {

    lateinit var provider: ProtoDecodersCreator

    @JvmStatic
    fun getProtoDecoder(ptClazz: Class<*>?): ProtoDecoder<*>? {
        // Reading provider before it is assigned throws UninitializedPropertyAccessException.
        val decoderProvider = provider
        return if (ptClazz != null && ptClazz != Any::class.java && !ValueHelper.isPrimitiveWrapperClass(ptClazz)) decoderProvider.provideProtoDecoderObject(ptClazz)
        else null
    }
}
