/*
 * Reports a TV loading or buffering event. Each buffering call passes its own per-event values,
 * and the wrapper adds the site, device, uid, app version and second uid from ParamsProvider. The
 * result goes to ExtStatisticMethods.loggerLoadingTimeTv with the shared StatSender.
 */
package ru.valvonex.statistics;

public final class ChannelsWatchStatistics {
    public final ParamsProvider mParamsProvider;
    public final ExtStatisticMethods.StatSender mStatSender;

    public ChannelsWatchStatistics(ParamsProvider paramsProvider, ExtStatisticMethods.StatSender statSender) {
        mParamsProvider = paramsProvider;
        mStatSender = statSender;
    }

    public final void buffering(final int type,
                             final String contentId,
                             final int itemType,
                             final int itemId,
                             final int time,
                             final String src,
                             final int loadingTime,
                            final int quality) {
        // Validated before any provider call, so a bad type throws without reading parameters or
        // sending anything.
        if (type != 1 && type != 2 && type != 3) throw new IllegalArgumentException("type_id must be one of 1, 2, 3");

        // The type is passed after the uid, not in its place in buffering's own parameter list.
        // getSession is not read here.
        ExtStatisticMethods.loggerLoadingTimeTv(mStatSender,
                contentId,
                itemType,
                itemId,
                time,
                src,
                loadingTime,
                mParamsProvider.getSite(),
                mParamsProvider.getDevice(),
                mParamsProvider.getUid(),
                type,
                mParamsProvider.getAppVersion(),
                quality, mParamsProvider.getIviUid());
    }

    public interface ParamsProvider {
        String getSession();
        String getSite();
        String getDevice();
        String getIviUid();
        String getUid();
        int getAppVersion();
    }
}
