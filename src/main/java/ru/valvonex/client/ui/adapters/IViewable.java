/*
 * Factory that BaseContentAdapter calls for each new row view.
 */
package ru.valvonex.client.ui.adapters;

public interface IViewable {
    public IBindable newView();
}
