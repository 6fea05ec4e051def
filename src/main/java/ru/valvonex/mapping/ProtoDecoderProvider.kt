package ru.valvonex.mapping

/**
 * Supplies proto decoders for value classes.
 */
abstract class ProtoDecoderProvider : IProtoDecoderProvider {

    /**
     * @param ptClazz the class to decode
     * @return the decoder for the class or null if not found
     */
    abstract fun provideProtoDecoderObject(ptClazz: Class<*>?): ProtoDecoder<*>?
}
