/*
 * Callback that receives a loaded title, a season label and a season id.
 */
package ru.valvonex.client.material.listeners;

public interface TvChannelsCastListener {
    void onCastLoaded(String title, String strSeason, int seasonId);
}
