/*
 * Concrete player service inheriting all behaviour from MobileIviPlayerService unchanged.
 */
package ru.valvonex.player.service;

public class IviPlayerService extends MobileIviPlayerService {
}
