package ru.valvonex.screenmain;

/**
 * Declares no members; the binding property names for this module are kept in
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
}
