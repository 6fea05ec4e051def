/*
 * Groups poll choices under a title and an id. The final list starts empty and callers fill it in
 * place.
 */
package ru.valvonex.client.tv.presentation.model.player;

import java.util.ArrayList;

public class LocalPlayerPollTab {

    public final String mTitle;
    public final String mGrootId;
    public final ArrayList<LocalPlayerPollModel> mTabsData = new ArrayList<>();


    public LocalPlayerPollTab(final String title, final String grootId) {
        mTitle = title;
        mGrootId = grootId;
    }
}
