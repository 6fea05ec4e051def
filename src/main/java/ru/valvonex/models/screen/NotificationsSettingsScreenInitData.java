/*
 * Empty subclass of ScreenInitData adding no members; unlike its siblings here, it is not final.
 */
package ru.valvonex.models.screen;

public class NotificationsSettingsScreenInitData extends ScreenInitData {
}
