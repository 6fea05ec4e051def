/*
 * Paging state for a list of collection infos. Its custom serialization stores only the
 * collections list, as an object array under the key items.
 */
package ru.valvonex.models;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.mapping.CustomSerializable;
import ru.valvonex.mapping.SerializableReader;
import ru.valvonex.mapping.SerializableWriter;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class PagerContainerCollection extends BaseValue implements CustomSerializable {
    @Value public          int     categoryId;
    @Value public          int     genreId;
    @Value public volatile boolean isLoading      = false;
    @Value public volatile boolean canLoadingElse = true;
    @Value public volatile int     loadingPage    = -1;
    @Value public volatile int     lastLoadedPage = -1;

    public List<CollectionInfo> collections = new ArrayList<>();

    @Override
    public final void read(final SerializableReader sr) {
        final CollectionInfo[] infoArray = sr.readObjectArray("items", CollectionInfo.class);
        Assert.assertNotNull(infoArray);

        // Replaces the list rather than appending to it, so any collections held before are
        // dropped.
        collections = ArrayUtils.asModifiableList(infoArray);
    }

    @Override
    public final void write(final SerializableWriter sw) {
        // The array is sized to the list, so toArray fills it and returns that same array.
        sw.writeObjectArray("items", collections.toArray(new CollectionInfo[collections.size()]));
    }
}
