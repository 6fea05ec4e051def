package ru.valvonex.screensimpleloader;

/**
 * Binding property ids of this module; DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;

}
