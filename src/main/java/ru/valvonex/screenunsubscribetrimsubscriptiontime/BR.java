package ru.valvonex.screenunsubscribetrimsubscriptiontime;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int _all = 0;

}
