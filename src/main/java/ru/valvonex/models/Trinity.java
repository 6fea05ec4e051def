/*
 * Immutable holder of three values of independent types, exposed as public final fields.
 * Serializing an instance succeeds only when each of the three values is itself serializable or
 * null.
 */
package ru.valvonex.models;

import androidx.annotation.NonNull;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Trinity<F, S, T> implements Serializable {
    public final F First;
    public final S Second;
    public final T Third;

    public Trinity(F first, S second, T third) {
        First = first;
        Second = second;
        Third = third;
    }

    @NonNull
    @Override
    public String toString() {
        return "Trinity{" +
                "First=" + First +
                ", Second=" + Second +
                ", Third=" + Third +
                '}';
    }
}
