/*
 * Callback that receives the outcome of a section access check as a blocked flag.
 */
package ru.valvonex.client.view;

public interface AccessToSectionCheckListener{
    void onChecked(boolean blocked);
}
