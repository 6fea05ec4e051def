/*
 * Declares two no-argument callbacks, one for hiding and one for showing.
 */
package ru.valvonex.client.arch.fragment;

public interface IFocusStateFragment {

    public void saveStateOnHide();
    public void restoreStateOnShow();
}
