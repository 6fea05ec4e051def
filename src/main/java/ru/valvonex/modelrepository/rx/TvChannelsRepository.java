package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public interface TvChannelsRepository {
    /**
     * limit and offset page the channel list, and tagValuePairs and tags go into the request as
     * filters.
     */
    Observable getTvChannels(HashMap<String,String> tagValuePairs, ArrayList<String> tags, int limit, int offset);

    Observable getTvChannelCasts(int[] ids, String blocks, String extraFields);

    Observable getTvChannelPurchaseOptions(int channelId);
}
