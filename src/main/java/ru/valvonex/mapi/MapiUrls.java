package ru.valvonex.mapi;

/**
 * Defines no members, so nothing can be read from it.
 */
public class MapiUrls {
}
