package ru.valvonex.screensubscription;

/**
 * Holds no fields; variable names live in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
}
