/*
 * Gives the ContentButtonState value of each of two buttons, first and second.
 */
package ru.valvonex.client.screensimpl.content;

public interface ContentButtonStateHolder {
    int getFirstButtonState();
    int getSecondButtonState();
}
