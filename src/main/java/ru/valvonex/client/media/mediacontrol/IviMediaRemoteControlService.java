/*
 * Subclass of MediaRemoteControlService that declares no members of its own.
 */
package ru.valvonex.client.media.mediacontrol;

import ru.valvonex.player.cast.MediaRemoteControlService;

@SuppressWarnings("unused")
public class IviMediaRemoteControlService extends MediaRemoteControlService {
}
