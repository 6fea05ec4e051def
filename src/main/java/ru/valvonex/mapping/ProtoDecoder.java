package ru.valvonex.mapping;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Reads and writes one value class in proto form. Written in Java so that decoders may take the
 * reader, writer and value as nullable or not, and return Unit or Unit? from encode.
 */
public interface ProtoDecoder<O> {

    /**
     * Declared so Java callers can catch these checked I/O and reflection exceptions; decode may
     * also return null. Typed Object, as decoders return their model or Any.
     */
    Object decode(ProtoReader reader) throws IOException, IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException;

    Object encode(ProtoWriter writer, BaseValue value) throws IOException;

}
