/*
 * Class in the scale package that declares no fields or methods.
 */
package ru.valvonex.client.player.scale;

public class ScalePlayerControllerFactory {
}
