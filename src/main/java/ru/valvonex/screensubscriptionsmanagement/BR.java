package ru.valvonex.screensubscriptionsmanagement;

/**
 * Holds no members; this module's binding ids are named through
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
}
