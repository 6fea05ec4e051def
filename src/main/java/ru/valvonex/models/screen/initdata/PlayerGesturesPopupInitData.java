package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.content.IContent;

/**
 * PlayerGesturesPopupInitData as its object map (ru.valvonex.processor.PlayerGesturesPopupInitDataObjectMap) reads and writes it.
 */
public class PlayerGesturesPopupInitData extends ScreenInitData {
    public String additionalDataType;
    public int trailerId;
    /** The content whose player shows the popup, for the popup's rocket player element; not carried by the object map. */
    public IContent videoForPlayer;
}
