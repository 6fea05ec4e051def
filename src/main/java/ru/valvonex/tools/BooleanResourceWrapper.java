package ru.valvonex.tools;

/**
 * Reads boolean resources (ResourcesWrapper).
 */
public interface BooleanResourceWrapper {
    boolean getBoolean(int res);
}
