/*
 * Holds a paged list of collections together with its category, genre and loading state. read()
 * and write() store the list as an array under one key.
 */
package ru.valvonex.client.model;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.CustomSerializable;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;

public class PagerContainerCollection extends BaseValue implements  CustomSerializable {

    private final static String COLLECTIONS = "items";

    @Value
    public int categoryId;
    @Value
    public int genreId;

    @Value
    public volatile boolean isLoading = false;
    @Value
    public volatile boolean canLoadingElse = true;

    @Value
    public volatile int loadingPage = -1;
    @Value
    public volatile int lastLoadedPage = -1;

    /**
     * Is replaced wholesale by read(), so a reference held from before read() no longer reflects
     * the container's contents.
     */
    public List<CollectionInfo> collections = new ArrayList<CollectionInfo>();

    @Override
    public void read(SerializableReader reader) {
        CollectionInfo[] newCollections = reader.readObjectArray(COLLECTIONS, CollectionInfo.class);
        Assert.assertNotNull(newCollections);
        // Converted to a modifiable list so that later pages can be appended to it.
        collections = ArrayUtils.asModifiableList(newCollections);
    }

    @Override
    public void write(SerializableWriter writer) {
        // Sizes the target array to the list, so toArray fills it and returns it as it is.
        writer.writeObjectArray(COLLECTIONS, collections.toArray(new CollectionInfo[collections.size()]));
    }

    public static int getPageSize() {
        return 20;
    }
}
