package ru.valvonex.models;

/**
 * Marker interface with no methods; BaseParamsContainer implements it.
 */
public interface Nullable {}
