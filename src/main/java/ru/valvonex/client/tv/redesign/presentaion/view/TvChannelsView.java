/*
 * Channel grid contract: tabs from a String array, channels as a TvChannel list, and placeholder
 * items as a LoadingModel list.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.tv.TvChannel;

public interface TvChannelsView extends  BaseView{

    void initTabs(String[] tabs);

    void addData(List<TvChannel> list);

    void addStubItems(List<LoadingModel> list);
}
