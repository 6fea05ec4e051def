package ru.valvonex.screenmodalinformer;

/**
 * Declares no members. The property names live in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
}
