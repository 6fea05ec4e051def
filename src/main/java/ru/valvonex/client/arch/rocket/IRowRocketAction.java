/*
 * Callback receiving each RowRocketEvent that RowRocketHelper builds for clicks and impressions.
 */
package ru.valvonex.client.arch.rocket;

public interface IRowRocketAction {

    void onRocketAction(RowRocketEvent rocketData);
}
