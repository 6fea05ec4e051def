/*
 * Listener that receives each grid event the runnable decides to report.
 */
package ru.valvonex.client.tv.ui.rocket;

public interface IGridRocketAction {
    void onRocketAction(GridRocketEvent event);
}
