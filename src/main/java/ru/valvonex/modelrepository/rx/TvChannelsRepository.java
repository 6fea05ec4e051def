package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import ru.valvonex.models.tv.TvCategory;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.models.tv.TvStreams;

public interface TvChannelsRepository {
    /**
     * limit and offset page the channel list, and tagValuePairs and tags go into the request as
     * filters.
     */
    Observable getTvChannels(HashMap<String,String> tagValuePairs, ArrayList<String> tags, int limit, int offset);

    /** The channels' telecasts between startFrom and endBy (both or neither), every page. */
    Observable getTvChannelCasts(int[] ids, String startFrom, String endBy);

    /** The same, one page of limit telecasts; -1 leaves limit or page out. */
    Observable<TvChannelCast[]> getTvChannelCasts(int[] ids, String startFrom, String endBy, int limit, int page);

    Observable getTvChannelPurchaseOptions(int channelId);

    /** The channel's streams (streamPriority null: the server's choice). */
    Observable<TvStreams> getTvStreams(int channelId, Integer streamPriority);

    /** The channel's info by id or hru (as the channel screen's info request asks for it). */
    Observable<TvChannel> getTvChannel(int channelId, String hru);

    /** The channels of a category, from..to, UHD ones asked for when isUhd; -1 leaves a bound out. */
    Observable<TvChannel[]> getTvChannels(int categoryId, int from, int to, boolean isUhd);

    /** The TV channel categories. */
    Observable<TvCategory[]> getTvChannelsCategories();

    /** The TV channel categories for that app version. */
    Observable<TvCategory[]> getTvChannelsCategories(int appVersion);
}
