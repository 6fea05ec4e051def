/*
 * Loads paged ranking lists for a listing screen and keeps up to three parallel lists of
 * ShortContentInfo, which the CustomSerializable read and write methods save and restore. Each run
 * requests the next page, with a page size chosen by appearance, and fills one list per sort
 * order: three for TYPE_RATING, two for TYPE_BOXOFFICE, none for other types. The volatile paging
 * fields carry progress between runs, and clear resets them so loading restarts from page 0. After
 * every attempted load the object itself is posted to the view as message 1091.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import junit.framework.Assert;

import org.json.JSONException;

import ru.valvonex.client.model.CatalogInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.CustomSerializable;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;

public class LoaderMore extends BaseValue implements CustomSerializable, Runnable{
    public static final int TYPE_RATING = 2;
    public static final int TYPE_BOXOFFICE = 3;
    private static final String APPEARANCE = "appearance";
    private static final MainFragment.Appearance DEFAULT_APPEARANCE = MainFragment.Appearance.GRID;
    private static final String CONTENT_INFOS_1 = "items";
    private static final String CONTENT_INFOS_2 = "items_two";
    private static final String CONTENT_INFOS_3 = "items_three";

    /**
     * -1 means no page loaded yet, so the first run computes loadingPage 0.
     */
    private static final int DEFAULT_PAGE = -1;

    /**
     * Checked at the start of run; a run that finds it true returns without loading or posting
     * anything.
     */
    @Value
    public volatile boolean isLoading = false;
    @Value
    public volatile boolean canLoadingElse = true;
    @Value
    public volatile int loadingPage = DEFAULT_PAGE;
    @Value
    public volatile int lastLoadedPage = DEFAULT_PAGE;

    @Value
    public int type;
    /**
     * Stored by ordinal in write and read, so reordering Appearance constants changes how saved
     * data is restored.
     */
    public MainFragment.Appearance appearance = DEFAULT_APPEARANCE;
    @Value
    public int category;
    @Value
    public int genre;
    public List<ShortContentInfo> contentInfos1 = new ArrayList<>();
    public List<ShortContentInfo> contentInfos2 = new ArrayList<>();
    public List<ShortContentInfo> contentInfos3 = new ArrayList<>();

    public int startYear = 0;
    public int endYear = 0;
    public int countryId = 0;

    public int awardIdFirst = 0;
    public int awardIdSecond = 0;

    public LoaderMore(){
        super();
    }

    public LoaderMore(int type, int category, int genre){
        this.type = type;
        this.category = category;
        this.genre = genre;
    }

    public LoaderMore(int type){
        this(type, 0, 0);
    }

    /**
     * Identity depends only on type, genre and category; loaded lists, year and country filters,
     * and appearance are ignored.
     */
    @Override
    public boolean equals(Object o){
        if (o instanceof LoaderMore){
            final LoaderMore l = (LoaderMore)o;
            return type == l.type && genre == l.genre && category == l.category;
        }
        return false;
    }

    @Override
    public void read(SerializableReader in){
        // Falls back to GRID's ordinal when the key is absent. An ordinal outside values() throws
        // ArrayIndexOutOfBoundsException.
        final int i = in.readInt(APPEARANCE, DEFAULT_APPEARANCE.ordinal());
        appearance = MainFragment.Appearance.values()[i];
        ShortContentInfo[] array = in.readObjectArray(CONTENT_INFOS_1, ShortContentInfo.class);
        // Every list key must be present; a null array fails the JUnit assertion, which throws
        // AssertionFailedError.
        Assert.assertNotNull(array);
        // Turned into a modifiable list because run appends to it and clear empties it later.
        contentInfos1 = ArrayUtils.asModifiableList(array);
        array = in.readObjectArray(CONTENT_INFOS_2, ShortContentInfo.class);
        Assert.assertNotNull(array);
        contentInfos2 = ArrayUtils.asModifiableList(array);
        array = in.readObjectArray(CONTENT_INFOS_3, ShortContentInfo.class);
        Assert.assertNotNull(array);
        contentInfos3 = ArrayUtils.asModifiableList(array);
    }

    @Override
    public void write(SerializableWriter out){
        // This method writes only the appearance and the three lists; paging state, type and
        // filters are not written here.
        out.writeInt(APPEARANCE, appearance.ordinal());
        out.writeObjectArray(CONTENT_INFOS_1, contentInfos1.toArray(new ShortContentInfo[contentInfos1.size()]));
        out.writeObjectArray(CONTENT_INFOS_2, contentInfos2.toArray(new ShortContentInfo[contentInfos2.size()]));
        out.writeObjectArray(CONTENT_INFOS_3, contentInfos3.toArray(new ShortContentInfo[contentInfos3.size()]));
    }

    /**
     * True only when all three lists are empty.
     */
    public boolean isEmpty(){
        return contentInfos1.isEmpty() && contentInfos2.isEmpty() && contentInfos3.isEmpty();
    }

    /**
     * Requests one page with the given sort, using the current filter fields and all paid classes.
     * It updates the title strings, appends the items to items and returns how many were added, or
     * 0 when the request returns null.
     */
    private int requestNewItems(int start, int finish, String sort, List<ShortContentInfo> items) throws JSONException, IOException{
        int countNewItems = 0;
        ShortContentInfo[] newItems = Requester.getCatalog(start, finish, sort, category, genre, startYear, endYear, countryId,
                ShortContentInfo.PaidClass.ALL);
        if (newItems != null){
            ContentUtils.updateTitleStrings(Presenter.getInst().getApplicationContext(), newItems);
            Collections.addAll(items, newItems);
            countNewItems += newItems.length;
        }
        return countNewItems;
    }

    @Override
    public void run(){
        if (!isLoading){
            try{
                isLoading = true;
                // The page is always the one after the last successful page. For example,
                // lastLoadedPage 1 with GRID gives loadingPage 2, start 40 and finish 59.
                loadingPage = lastLoadedPage + 1;
                int countNewItems = 0;
                int start = loadingPage * getPageSize();
                int finish = start + getPageSize() - 1;

                // New items are gathered in temporary lists, so an exception in a later request
                // leaves the shared lists untouched. Items from earlier requests in the same run
                // are then discarded.
                final List<ShortContentInfo> newItems1 = new ArrayList<>();
                final List<ShortContentInfo> newItems2 = new ArrayList<>();
                final List<ShortContentInfo> newItems3 = new ArrayList<>();
                switch (type){
                    case TYPE_RATING:
                        countNewItems += requestNewItems(start, finish, "kp", newItems1);
                        countNewItems += requestNewItems(start, finish, "imdb", newItems2);
                        countNewItems += requestNewItems(start, finish, "ivi", newItems3);
                        break;
                    case TYPE_BOXOFFICE:
                        countNewItems += requestNewItems(start, finish, "boxoffice", newItems1);
                        countNewItems += requestNewItems(start, finish, "budget", newItems2);
                        break;
                    default:
                        break;
                }
                contentInfos1.addAll(newItems1);
                contentInfos2.addAll(newItems2);
                contentInfos3.addAll(newItems3);
                // The count spans all lists, so one non-empty list is enough to advance.
                // lastLoadedPage moves by 1 only when something arrived, and an exception leaves
                // it unchanged, so the next run asks for the same page.
                canLoadingElse = countNewItems > 0;
                lastLoadedPage += canLoadingElse ? 1 : 0;
            }
            catch (Exception e){
                Presenter.getInst().sendViewMessage(1092);
                L.e(e);
            }
            finally{
                isLoading = false;
                // Posted in finally, so the view gets 1091 after success, an empty page or a
                // failure.
                Presenter.getInst().sendViewMessage(1091, this);
            }
        }
    }

    /**
     * Smallest of the three list sizes. With run alone, TYPE_BOXOFFICE never fills contentInfos3,
     * so the result is 0 for that type.
     */
    public int getMinCountItems(){
        return Math.min(Math.min(contentInfos1.size(), contentInfos2.size()), contentInfos3.size());
    }

    /**
     * Copies only the filter fields; the loaded lists and paging state are left as they are.
     */
    public void setCatalogInfo(final CatalogInfo catalogInfo){
        startYear = catalogInfo.startYear;
        endYear = catalogInfo.endYear;
        countryId = catalogInfo.countryId;
        category = catalogInfo.category;
        genre = catalogInfo.genre;
    }

    /**
     * Resets paging so the next run loads page 0; isLoading, the filters and appearance are
     * untouched.
     */
    public void clear(){
        canLoadingElse = true;
        loadingPage = DEFAULT_PAGE;
        lastLoadedPage = DEFAULT_PAGE;

        contentInfos1.clear();
        contentInfos2.clear();
        contentInfos3.clear();
    }

    private int getPageSize(){
        // GRID uses 20 items per page and any other appearance uses 10. Changing appearance
        // between runs shifts the offsets of later pages.
        return appearance == MainFragment.Appearance.GRID ? 20 : 10;
    }
}
