/*
 * Declares one no-argument callback, updateList, for implementing classes.
 */
package ru.valvonex.client.view;

public interface IUpdateList {
    void updateList();
}
