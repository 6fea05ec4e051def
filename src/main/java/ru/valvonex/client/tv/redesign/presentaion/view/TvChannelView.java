/*
 * TV channel screen contract. A channel list, tabs, program days and program items are set up
 * separately. Current-cast info combines a time, title and int progress, and setProgress updates
 * progress on its own. Landing items come as a TvChannel array, while setupChannelsList takes a
 * List.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.models.tv.TvChannel;

public interface TvChannelView extends BaseView {

    void setupChannelsList(List<TvChannel> list);

    void showLanding();

    void initPlayerLayout();

    void initTabs(String[] tabs);

    void initProgramDays(String[] days);

    void setChannel(String channelName);

    /**
     * Progress is passed as an int here together with the time and title; setProgress changes it
     * without resending them.
     */
    void setCurrentCastInfo(String time, String title, int progress);

    void setNextCastInfo(String time, String title);

    void setProgress(int progress);

    void initProgramItems(TvCast[] list);

    void onChannelsFocusChange();

    void initLandingItems(TvChannel[] list);
}
