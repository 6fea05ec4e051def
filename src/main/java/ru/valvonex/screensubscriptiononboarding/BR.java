package ru.valvonex.screensubscriptiononboarding;

/**
 * Holds no fields; variable names live in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
}
