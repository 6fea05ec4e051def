package ru.valvonex.screenprofileonboarding;

/**
 * Declares no property ids. Names for ids come from InnerBrLookup in the mapper.
 */
public class BR {
}
