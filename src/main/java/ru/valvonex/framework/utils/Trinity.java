/*
 * Holds three values of independent generic types in public final fields, each marked @Value, and
 * is declared Serializable.
 */
package ru.valvonex.framework.utils;

import java.io.Serializable;

import ru.valvonex.framework.model.value.Value;

public class Trinity<F,S,T> implements Serializable{
    @Value
    public final F First;
    @Value
    public final S Second;
    @Value
    public final T Third;

    public Trinity(F First,S Second,T Third){
        this.First=First;
        this.Second=Second;
        this.Third=Third;
    }
}
