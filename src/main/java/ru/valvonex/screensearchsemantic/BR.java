package ru.valvonex.screensearchsemantic;

/**
 * Declares no members, so it provides no property ids to read.
 */
public class BR {
}
