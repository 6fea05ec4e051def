package ru.valvonex.tools

/**
 * This has no members, so it acts only as a type.
 */
public interface DrawableResourceWrapper {
}
