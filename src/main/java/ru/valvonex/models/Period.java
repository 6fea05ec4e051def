package ru.valvonex.models;

/**
 * How often something is shown.
 */
public enum Period {
    ALWAYS
}
