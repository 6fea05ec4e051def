/*
 * Placeholder list item whose animation flag starts out true.
 */
package ru.valvonex.client.tv.redesign.ui.base;

public class Stub {
    public boolean mIsAnimated = true;
}
