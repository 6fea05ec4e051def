/*
 * Concrete player service that inherits all of its behavior from MobileIviPlayerService.
 */
package ru.valvonex.client.player.service;

public class IviPlayerService extends MobileIviPlayerService {
}
