/*
 * Callbacks carrying details of the current broadcast on a channel, and the title and time span of
 * the next one.
 */
package ru.valvonex.client.material.listeners;

public interface TvPlayerCastListener {
    void onCurrentCastLoaded(String departmentTitle, String minAge, String genres, String category, int duration, String imgUrl);
    void onNextCastLoaded(String title, String startTime, String endTime);
}
