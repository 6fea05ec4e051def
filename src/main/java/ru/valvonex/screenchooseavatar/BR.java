package ru.valvonex.screenchooseavatar;

/**
 * Binding property ids of this module; DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;

}
