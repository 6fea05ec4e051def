/*
 * Lets a dialog say whether it consumed a back press itself.
 */
package ru.valvonex.client.view;

public interface DialogBackPressedHandler {
    boolean backPressingHandled();
}
