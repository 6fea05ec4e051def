/*
 * Screen event carrying an item id and its list position, both fixed once the event is built.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class AdditionalMaterialItemClickEvent extends ScreenEvent {

    public final int id;
    public final int position;

    public AdditionalMaterialItemClickEvent(int id, int position) {
        this.id = id;
        this.position = position;
    }
}
