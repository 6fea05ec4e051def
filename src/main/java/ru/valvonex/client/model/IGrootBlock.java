/*
 * A string identifier that can be read and set on implementing objects.
 */
package ru.valvonex.client.model;

/**
 * @noinspection ALL
 */
public interface IGrootBlock {

    String getGrootBlockId();
    void setGrootBlockId(String grootBlockId);
}
