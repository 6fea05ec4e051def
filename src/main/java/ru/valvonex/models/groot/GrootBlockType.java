package ru.valvonex.models.groot;

/**
 * Block types of the statistics events.
 */
public enum GrootBlockType {
    PRECACHE_MESSAGE_OPEN
}
