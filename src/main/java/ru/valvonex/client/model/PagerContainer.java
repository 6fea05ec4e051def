/*
 * A serialisable, thread-shared list of short content items that are loaded page by page. All
 * access to the item list is synchronised on the list itself. The volatile paging fields track
 * which page is loading, which page was last loaded, and whether more pages exist. read() and
 * write() store the whole list under one key.
 */
package ru.valvonex.client.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.CustomSerializable;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;

public class PagerContainer extends BaseValue implements CustomSerializable {

    private final static String CONTENT_INFOS = "items";
    
    @Value
    public final int yearFrom;
    @Value
    public final int yearTo;
    @Value
    public int genreId;
    /**
     * The paging fields are volatile, so a write on one thread is seen by readers on other
     * threads. Read-then-write sequences on them are not atomic, though.
     */
    @Value
    public volatile int id;

    @Value
    public volatile boolean isLoading = false;
    @Value
    public volatile boolean canLoadingElse = true;	//флаг показывает, есть ли у этой категории следующая страница?

    /**
     * -1 on both page fields means no page has been requested or loaded yet.
     */
    @Value
    public volatile int loadingPage = -1;
    @Value
    public volatile int lastLoadedPage = -1;

    /**
     * Also serves as the lock for every access, including read() and write().
     */
    private final List<ShortContentInfo> mContentInfos;

    public PagerContainer() {
        yearFrom = 0;
        yearTo = 0;
        genreId = 0;
        mContentInfos = new ArrayList<ShortContentInfo>();
    }

    @Override
    public void read(SerializableReader reader) {
        // Replaces the whole list instead of merging, and the assert fails if the stored array is
        // missing.
        ShortContentInfo[] newContentInfos = reader.readObjectArray(CONTENT_INFOS, ShortContentInfo.class);
        Assert.assertNotNull(newContentInfos);
        synchronized (mContentInfos) {
            mContentInfos.clear();
            Collections.addAll(mContentInfos, newContentInfos);
        }
    }

    @Override
    public void write(SerializableWriter writer) {
        // Writes a snapshot taken under the lock, so concurrent changes do not affect the array
        // being written.
        writer.writeObjectArray(CONTENT_INFOS, getContentInfosAsArray());
    }

    public static int getPageSize() {
        return 20;
    }

    public void addContentInfo(ShortContentInfo contentInfo) {
        synchronized (mContentInfos) {
            mContentInfos.add(contentInfo);
        }
    }

    /**
     * Moves an equal item that is already present, so it is never duplicated. Removal happens
     * before insertion, so the position counts against the shortened list. For example, moving b
     * to 3 in [a,b,c,d,e,f] gives [a,c,d,b,e,f]. A position greater than the shortened size
     * throws.
     */
    public void addContentInfo(int position, ShortContentInfo contentInfo) {
        synchronized (mContentInfos) {
            final int inCollectionInd = mContentInfos.indexOf(contentInfo);
            if (inCollectionInd != -1){
                mContentInfos.remove(inCollectionInd);
            }
            mContentInfos.add(position, contentInfo);
        }
    }

    /**
     * Appends every element with no duplicate check, unlike the varargs overload below.
     */
    public void addContentInfos(Collection<ShortContentInfo> contentInfos) {
        synchronized (mContentInfos) {
            mContentInfos.addAll(contentInfos);
        }
    }

    /**
     * Each item replaces an equal item in place, keeping that item's position, and is appended
     * only if no equal item exists.
     */
    public void addContentInfos(ShortContentInfo... contentInfos) {
        synchronized (mContentInfos) {
            for (ShortContentInfo contentInfo : contentInfos){
                final int inCollectionInd = mContentInfos.indexOf(contentInfo);
                if(inCollectionInd == -1){
                    mContentInfos.add(contentInfo);
                }
                else{
                    mContentInfos.set(inCollectionInd, contentInfo);
                }
            }
        }
    }

    public boolean hasContentInfo(ShortContentInfo contentInfo) {
        synchronized (mContentInfos) {
            return mContentInfos.indexOf(contentInfo) != -1;
        }
    }

    public boolean hasContentInfos() {
        synchronized (mContentInfos) {
            return !mContentInfos.isEmpty();
        }
    }

    public ShortContentInfo[] getContentInfosAsArray() {
        synchronized (mContentInfos) {
            return ArrayUtils.toArray(mContentInfos, ShortContentInfo.class);
        }
    }

    /**
     * Matches on id instead of equals and removes only the first match. Returns false when no item
     * has that id.
     */
    public boolean removeContentInfo(ShortContentInfo contentInfo) {
        synchronized (mContentInfos) {
            int index = -1;
            for (int i = 0; i < mContentInfos.size(); i++) {
                final ShortContentInfo contentInfoInContainer = mContentInfos.get(i);
                if (contentInfoInContainer.id == contentInfo.id) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                mContentInfos.remove(index);
                return true;
            }
            return false;
        }
    }

    /**
     * Uses equals, like removeAll, and removes every matching occurrence.
     */
    public boolean removeContentInfos(Collection<ShortContentInfo> contentInfos) {
        synchronized (mContentInfos) {
            return mContentInfos.removeAll(contentInfos);
        }
    }

    public int getItemsCount() {
        synchronized (mContentInfos) {
            return mContentInfos.size();
        }
    }

    /**
     * Returns null instead of throwing when the position is outside 0..size-1.
     */
    public ShortContentInfo getItemAtPosition(int position) {
        ShortContentInfo contentInfo = null;
        synchronized (mContentInfos) {
            if (position >= 0 && position < mContentInfos.size()) {
                contentInfo = mContentInfos.get(position);
            }
        }
        return contentInfo;
    }
}
