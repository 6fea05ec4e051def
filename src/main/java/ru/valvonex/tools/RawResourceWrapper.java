package ru.valvonex.tools;

/**
 * The raw resources side of ResourcesWrapper, provided on its own by ActivityModule; its callers
 * read nothing through it yet.
 */
public interface RawResourceWrapper {
}
