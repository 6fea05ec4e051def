package ru.valvonex.models.screen.initdata;

/**
 * PopupCommunicationsInitData as its object map (ru.valvonex.processor.PopupCommunicationsInitDataObjectMap) reads and writes it.
 */
public class PopupCommunicationsInitData extends ScreenInitData {
    public ru.valvonex.models.popupnotification.PopupNotification notification;
}
