package ru.valvonex.mapping

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.value.BaseValue
import java.io.IOException
import java.lang.reflect.InvocationTargetException

interface ProtoDecoder<O> {

    /**
     * Declared so Java callers can catch these checked I/O and reflection exceptions; decode may
     * also return null.
     */
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decode(reader: ProtoReader): O?

    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: BaseValue)

}
