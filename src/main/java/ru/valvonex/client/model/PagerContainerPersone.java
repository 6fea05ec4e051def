/*
 * Keeps paged lists of actors and directors plus the paging state for a category and genre, and
 * carries both across parcels. Loaders append each fetched page through addActors and
 * addDirectors, while the setters replace a list wholesale. The getters return fresh arrays copied
 * from the lists.
 */
package ru.valvonex.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.value.Persone;

/**
 * List of persones
 */
public class PagerContainerPersone implements Parcelable {
    public static final int PAGE_SIZE = 10;

    public static final Creator<PagerContainerPersone> CREATOR = new Creator<PagerContainerPersone>() {
        @Override
        public PagerContainerPersone createFromParcel(Parcel source) {
            return new PagerContainerPersone(source);
        }

        @Override
        public PagerContainerPersone[] newArray(int size) {
            return new PagerContainerPersone[size];
        }
    };

    /**
     * The paging flags are volatile so that writes made on one thread are seen by other threads;
     * page numbers start at -1 before any page is loaded.
     */
    public volatile boolean isLoading = false;
    public volatile boolean canLoadingElse = true;
    public volatile int loadingPage = -1;
    public volatile int lastLoadedPage = -1;
    public int idCat;
    public int idGenre;
    private List<Persone> itemsActor = new ArrayList<>();
    private List<Persone> itemsDirector = new ArrayList<>();

    public PagerContainerPersone() {
    }

    /**
     * Booleans travel as the ints 1 and 0, and the field order must match writeToParcel exactly.
     */
    public PagerContainerPersone(Parcel in) {
        isLoading = in.readInt() == 1;
        canLoadingElse = in.readInt() == 1;
        loadingPage = in.readInt();
        lastLoadedPage = in.readInt();
        idCat = in.readInt();
        idGenre = in.readInt();
        itemsActor = in.createTypedArrayList(Persone.CREATOR);
        itemsDirector = in.createTypedArrayList(Persone.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isLoading ? 1 : 0);
        dest.writeInt(canLoadingElse ? 1 : 0);
        dest.writeInt(loadingPage);
        dest.writeInt(lastLoadedPage);
        dest.writeInt(idCat);
        dest.writeInt(idGenre);
        dest.writeTypedList(itemsActor);
        dest.writeTypedList(itemsDirector);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void addActors(final Persone[] items) {
        add(itemsActor, items);
    }

    public void addDirectors(final Persone[] items) {
        add(itemsDirector, items);
    }

    /**
     * Returns a new array on each call, so changes to the array leave the list untouched.
     */
    public Persone[] getActors() {
        return itemsActor.toArray(new Persone[itemsActor.size()]);
    }

    public Persone[] getDirectors() {
        return itemsDirector.toArray(new Persone[itemsDirector.size()]);
    }

    public void setActors(Persone[] items) {
        itemsActor = toList(items);
    }

    public void setDirectors(Persone[] items) {
        itemsDirector = toList(items);
    }

    /**
     * Appends in order and keeps duplicates; a null or empty array (by Utils.isEmpty) adds
     * nothing.
     */
    private void add(List<Persone> thisList, Persone[] toAdd) {
        if (!Utils.isEmpty(toAdd)) {
            for (Persone item : toAdd) {
                thisList.add(item);
            }
        }
    }

    /**
     * Null becomes an empty list; otherwise the elements are copied into a new ArrayList, so the
     * list can grow through add and is detached from the caller's array.
     */
    private List<Persone> toList(Persone[] items) {
        return null == items
                ? new ArrayList<Persone>()
                : new ArrayList<>(Arrays.asList(items));
    }
}
