/*
 * Payload-free screen event; its class alone tells handlers what happened.
 */
package ru.valvonex.client.screens.event;

public class BackEvent extends  ScreenEvent {

}
