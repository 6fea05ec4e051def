/*
 * Single callback invoked when episode data becomes available.
 */
package ru.valvonex.client.material.listeners;

public interface EpisodesListener {
    void onEpisodes();
}
