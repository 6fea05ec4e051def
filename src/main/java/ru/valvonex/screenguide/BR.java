package ru.valvonex.screenguide;

/**
 * Binding property ids of this module; DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;

    public static final int state = 1;

}
