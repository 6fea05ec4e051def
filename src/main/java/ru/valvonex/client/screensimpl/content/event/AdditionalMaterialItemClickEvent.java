/*
 * Bus event for a click on an additional-material row. The constructor sets only the adapter
 * position, so content and additionalMaterial stay null until some other code assigns them.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.IContent;

public class AdditionalMaterialItemClickEvent extends ScreenEvent {
    /** Позиция, куда кликнули */
    public int position;

    public IContent content;

    public AdditionalDataInfo additionalMaterial;

    public AdditionalMaterialItemClickEvent(int position) {
        this.position = position;
    }
}
