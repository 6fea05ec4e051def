/*
 * Lets an object store and return a string block identifier.
 */
package ru.valvonex.client.model;

public interface IGroot {
    void setGrootBlockId(final String blockId);
    String getGrootBlockId();
}
