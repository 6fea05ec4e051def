/*
 * Empty marker that makes navigation close two screens and open authorization.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

public class AutoLoginErrorEvent {
}
