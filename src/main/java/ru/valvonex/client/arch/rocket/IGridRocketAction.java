/*
 * Callback receiving each GridRocketEvent that GridRocketHelper sends.
 */
package ru.valvonex.client.arch.rocket;

public interface IGridRocketAction {

    void onRocketAction(GridRocketEvent gridRocketEvent);
}
