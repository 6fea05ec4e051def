/*
 * Maps one raw Object value to another; neither type parameter appears in the signature.
 */
package ru.valvonex.utils;

public interface EachTransform<F, T> {
    Object transform(Object value);
}
