/*
 * Holds the full details of one content item (people, comments, episodes, seasons, award counts,
 * expiry and recommendations) and carries them across Android parcels. It is built empty, from a
 * ShortContentInfo summary, or from a parcel. writeToParcel and the parcel constructor must list
 * the fields in exactly the same order and types, because the reader takes values by position. As
 * a recommendations listener it receives a MovieRecommendationInfo and stores it both here and on
 * the wrapped summary.
 */
package ru.valvonex.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.valvonex.client.model.runnables.LoaderRecommendations;
import ru.valvonex.client.model.value.Comment;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.value.MovieRecommendationInfo;
import ru.valvonex.framework.model.value.Persone;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;

public class FullContentInfo extends GrandValue implements LoaderRecommendations.OnRecommendationInfoLister {

    /**
     * Creator that Android uses to rebuild instances through the parcel constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<FullContentInfo> CREATOR = new Parcelable.Creator<FullContentInfo>() {
        @Override
        public FullContentInfo createFromParcel(Parcel source) {
            return new FullContentInfo(source);
        }

        @Override
        public FullContentInfo[] newArray(int size) {
            return new FullContentInfo[size];
        }
    };

    /**
     * Информация о контенте.
     */
    public int id;
    public boolean isPurchased = false;
    public boolean isVideo = true;
    public boolean inQueue = false;
    public boolean isExpired = false;
    public Persone[] actors = null;
    public Persone[] directors = null;
    public ExpiryTime expiryTime = null;
    public Comment[] comments = null;
    public int countNominations = 0;
    public int countAwards = 0;
    public int[] seasons;

    /**
     * Краткая информация о контенте.
     */
    public ShortContentInfo contentInfo = null;


    /**
     * Рекомендации.
     */
    public MovieRecommendationInfo recommendationInfo;

    /**
     * Вспомогательные поля, для подгрузки эпизодов сериала
     */
    public boolean canLoadElse = true;
    /**
     * Episode paging state: the last episode page fetched, read together with canLoadElse above to
     * decide whether another page may be requested.
     */
    public int loadedEpisodesPage = 0;
    public Video[] episodes;

    /**
     * Признаки загрузки элементов.
     */
    public boolean mainLoaded = false;
    public boolean additionalLoaded = false;

    public FullContentInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: four ints, seven booleans, four
     * typed arrays, the seasons int array, then three parcelables; changing one side without the
     * other shifts every later value.
     */
    public FullContentInfo(Parcel in) {
        id = in.readInt();
        countNominations = in.readInt();
        countAwards = in.readInt();
        loadedEpisodesPage = in.readInt();
        mainLoaded = readBoolean(in);
        additionalLoaded = readBoolean(in);
        isPurchased = readBoolean(in);
        isVideo = readBoolean(in);
        canLoadElse = readBoolean(in);
        inQueue = readBoolean(in);
        isExpired = readBoolean(in);
        actors = in.createTypedArray(Persone.CREATOR);
        directors = in.createTypedArray(Persone.CREATOR);
        comments = in.createTypedArray(Comment.CREATOR);
        episodes = in.createTypedArray(Video.CREATOR);
        seasons = in.createIntArray();
        contentInfo = in.readParcelable(ShortContentInfo.class.getClassLoader());
        recommendationInfo = in.readParcelable(MovieRecommendationInfo.class.getClassLoader());
        expiryTime = in.readParcelable(ExpiryTime.class.getClassLoader());
    }

    /**
     * Seeds the full record from a summary: copies its id, video flag and purchase flag, and keeps
     * the summary object itself as contentInfo rather than a copy.
     */
    public FullContentInfo(ShortContentInfo content) {
        super();
        this.id = content.id;
        this.isVideo = content.isVideo;
        this.contentInfo = content;
        this.isPurchased = content.isPurchased;
    }

    /**
     * True when at least one of the actor or director arrays is non-empty, as judged by
     * Utils.isEmpty.
     */
    public boolean hasPersons() {
        return(!Utils.isEmpty(actors) || !Utils.isEmpty(directors));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(countNominations);
        dest.writeInt(countAwards);
        dest.writeInt(loadedEpisodesPage);
        writeBoolean(dest, mainLoaded);
        writeBoolean(dest, additionalLoaded);
        writeBoolean(dest, isPurchased);
        writeBoolean(dest, isVideo);
        writeBoolean(dest, canLoadElse);
        writeBoolean(dest, inQueue);
        writeBoolean(dest, isExpired);
        // Null arrays are allowed here; Parcel records them as absent, and createTypedArray then
        // yields null on read.
        dest.writeTypedArray(actors, 0);
        dest.writeTypedArray(directors, 0);
        dest.writeTypedArray(comments, 0);
        dest.writeTypedArray(episodes, 0);
        dest.writeIntArray(seasons);
        dest.writeParcelable(contentInfo, 0);
        dest.writeParcelable(recommendationInfo, 0);
        dest.writeParcelable(expiryTime, 0);
    }

    @Override
    public void onRecommendationInfo(MovieRecommendationInfo mri) {
        recommendationInfo = mri;
        contentInfo.recommendationInfo = mri;
    }
}
