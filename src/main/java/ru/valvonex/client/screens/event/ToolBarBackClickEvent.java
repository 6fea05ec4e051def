/*
 * Payload-free screen event whose class alone tells handlers what occurred.
 */
package ru.valvonex.client.screens.event;

public class ToolBarBackClickEvent extends ScreenEvent {
}
