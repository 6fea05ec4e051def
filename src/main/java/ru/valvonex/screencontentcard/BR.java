package ru.valvonex.screencontentcard;

/**
 * Declares no property ids. Names for ids 0 to 10 are listed in
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
}
