/*
 * Loads the first page of videos in one collection, at most PAGE_SIZE items from offset 0, and
 * posts them to the view together with the collection id. Filters come from a LoaderInfo:
 * scenario, genre, sort type and an index into Constants.COLLECTIONS_PAID_TYPES. On failure the
 * same message is posted with a null array, followed by the no-argument view message.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderCollectionVideos implements Runnable {
    private final int mAppVersion;
    private final LoaderInfo mInfo;
    private final static int PAGE_SIZE = 100;

    public LoaderCollectionVideos(final int appVersion, final LoaderInfo info) {
        mAppVersion = appVersion;
        mInfo = info;
    }

    @Override
    public void run() {
        try {
            // An index outside the table, such as the -1 set by LoaderInfo(id), yields null paid
            // types rather than an ArrayIndexOutOfBoundsException.
            final ContentPaidType[] paidTypes = mInfo.PaidTypesIndex >= 0 && mInfo.PaidTypesIndex < Constants.COLLECTIONS_PAID_TYPES.length? Constants.COLLECTIONS_PAID_TYPES[mInfo.PaidTypesIndex]:null;
            final ShortContentInfo[] filmsInfo = BaseRequester.getCollectionContent(mAppVersion, mInfo.Id, 0, PAGE_SIZE, mInfo.Scenario, mInfo.SortType, mInfo.Genre, paidTypes, Database.getInstance());
            Presenter.getInst().sendViewMessage(1064, mInfo.Id, 0, filmsInfo);
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1064, mInfo.Id, 0, null);
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }

    /**
     * Unset filters are -1 for ints and null for strings. LoaderInfo(id) leaves all filters unset,
     * and each of the other public constructors leaves either genre or scenario unset.
     */
    public static class LoaderInfo {
        private final int Id;
        private final String Scenario;
        private final int Genre;
        private final String SortType;
        private final int PaidTypesIndex;

        private LoaderInfo(int id, String scenario, int genre, String sortType, int paidTypesIndex) {
            Id = id;
            Scenario = scenario;
            Genre = genre;
            SortType = sortType;
            PaidTypesIndex = paidTypesIndex;
        }

        public LoaderInfo(final int id) {
            this(id, null, -1, null, -1);
        }

        public LoaderInfo(final int id, final String scenario, final String sortType, int paidTypesIndex) {
            this(id, scenario, -1, sortType, paidTypesIndex);
        }

        public LoaderInfo(final int id, final int genre, final String sortType, int paidTypesIndex) {
            this(id, null, genre, sortType, paidTypesIndex);
        }
    }
}
