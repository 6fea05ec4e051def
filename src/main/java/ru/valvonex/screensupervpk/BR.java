package ru.valvonex.screensupervpk;

/**
 * Holds no members; this module's binding ids are named through
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
}
