/*
 * Declares three void methods: one takes a Season, one takes an int position with a Season, and
 * one takes nothing.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.models.content.Season;

public interface SeasonsListener {

    void addSeason(Season seasonToAdd);

    void setSeason(int position, Season seasonToSet);

    void updateProductOptions();
}
