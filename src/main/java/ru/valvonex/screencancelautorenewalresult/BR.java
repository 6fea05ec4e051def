package ru.valvonex.screencancelautorenewalresult;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int itemState = 1;

    public static final int state = 2;

    public static final int _all = 0;

}
