package ru.valvonex.screensearchresult;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it; ids after those are the further properties
 * its bindings notify.
 */
public class BR {
    public static final int NothingFoundState = 1;

    public static final int SearchQuery = 2;

    public static final int SearchQueryIcon = 3;

    public static final int SuggestVisibility = 4;

    public static final int _all = 0;

}
