/*
 * Declares the presenter for an awards list. loadAwards fetches awards by Context, content id and
 * VersionInfo, and an AwardsListener is set to follow the results. Each award position yields a
 * title built with Resources, plus its nominations and wins as string collections.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import android.content.Context;
import android.content.res.Resources;

import java.util.Collection;

import ru.valvonex.client.material.listeners.AwardsListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.models.VersionInfo;

public interface AwardsPresenter extends FragmentWithActionBarPresenter {
    void setAwardsListener(AwardsListener awardsListener);
    int getAwardsCount();
    String getAwardTitle(int position, Resources resources);
    Collection<String> getAwardNominations(int position);
    Collection<String> getAwardWins(int position);
    void loadAwards(Context context, int contentId, VersionInfo versionInfo);
    void sendGrootEvent();

}
