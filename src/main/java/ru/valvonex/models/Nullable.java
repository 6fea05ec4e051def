package ru.valvonex.models;

/**
 * A value that may stand for nothing: isNull() tells so (the referers the CPA providers read give
 * null to their listeners then). BaseParamsContainer implements it.
 */
public interface Nullable {
    boolean isNull();
}
