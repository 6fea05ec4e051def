/*
 * Declares two void methods: one receives a List of Season objects, and the other takes no
 * arguments.
 */
package ru.valvonex.client.material.listeners;

import java.util.List;

import ru.valvonex.models.content.Season;

public interface DownloadSeasonsListener {
    void showDownloadSeasonsDialog(List<Season> alreadyDownloadedSeasons);

    void dismissDownloadSeasonsDialog();
}
