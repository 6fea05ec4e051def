/*
 * Holds the paging state for a listing split into three item lists, together with filter fields
 * that can be copied from a CatalogInfo. Equality depends only on type, genre and category, so two
 * instances with different pages or items are equal. read and write store the three lists, in
 * order, under the keys "items", "items_two" and "items_three". clear resets the paging and
 * empties the lists but keeps the filters.
 */
package ru.valvonex.client.model.value;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.CustomSerializable;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;

public class MoreInfo extends BaseValue implements CustomSerializable
{
    /**
     * Possible values of type. Other values are accepted unchecked.
     */
    public static final int TYPE_RATING = 2;
    public static final int TYPE_BOXOFFICE = 3;

    /**
     * -1 marks a page that has not been requested or loaded.
     */
    private static final int DEFAULT_PAGE = -1;
    private static final String CONTENT_INFOS_1 = "items";
    private static final String CONTENT_INFOS_2 = "items_two";
    private static final String CONTENT_INFOS_3 = "items_three";

    @Value
    public int type;
    @Value
    public int category;
    @Value
    public int genre;

    @Value
    public volatile boolean isLoading = false;
    @Value
    public volatile boolean canLoadingElse = true;
    @Value
    public volatile int loadingPage = DEFAULT_PAGE;
    @Value
    public volatile int lastLoadedPage = DEFAULT_PAGE;

    public List<ShortContentInfo> contentInfos1 = new ArrayList<>();
    public List<ShortContentInfo> contentInfos2 = new ArrayList<>();
    public List<ShortContentInfo> contentInfos3 = new ArrayList<>();

    @Value
    public int startYear = 0;
    @Value
    public int endYear = 0;
    @Value
    public int countryId = 0;
    @Value
    public int awardIdFirst = 0;
    @Value
    public int awardIdSecond = 0;

    public MoreInfo()
    {
    }

    public MoreInfo(final int type, final int category, final int genre)
    {
        this.type = type;
        this.category = category;
        this.genre = genre;
    }

    @Override
    public boolean equals(final Object o)
    {
        // A null or non-MoreInfo argument gives false. The year, country, award and paging fields
        // do not affect equality.
        boolean result = false;

        if (o instanceof MoreInfo)
        {
            final MoreInfo other = (MoreInfo)o;

            result = type == other.type &&
                    genre == other.genre &&
                    category == other.category;
        }

        return result;
    }

    @Override
    public void read(final SerializableReader reader)
    {
        // All three arrays must be non-null, and each replaces its list with a modifiable copy.
        final ShortContentInfo[] object1 = reader.readObjectArray(CONTENT_INFOS_1, ShortContentInfo.class);
        Assert.assertNotNull(object1);
        this.contentInfos1 = ArrayUtils.asModifiableList(object1);

        final ShortContentInfo[] object2 = reader.readObjectArray(CONTENT_INFOS_2, ShortContentInfo.class);
        Assert.assertNotNull(object2);
        this.contentInfos2 = ArrayUtils.asModifiableList(object2);

        final ShortContentInfo[] object3 = reader.readObjectArray(CONTENT_INFOS_3, ShortContentInfo.class);
        Assert.assertNotNull(object3);
        this.contentInfos3 = ArrayUtils.asModifiableList(object3);
    }

    @Override
    public void write(final SerializableWriter writer)
    {
        writer.writeObjectArray(CONTENT_INFOS_1, contentInfos1.toArray(new ShortContentInfo[contentInfos1.size()]));
        writer.writeObjectArray(CONTENT_INFOS_2, contentInfos2.toArray(new ShortContentInfo[contentInfos2.size()]));
        writer.writeObjectArray(CONTENT_INFOS_3, contentInfos3.toArray(new ShortContentInfo[contentInfos3.size()]));
    }

    public boolean isEmpty()
    {
        // True only when all three lists are empty; one non-empty list makes it false.
        return contentInfos1.isEmpty() && contentInfos2.isEmpty() && contentInfos3.isEmpty();
    }

    public int getMinItemsCount()
    {
        // The smallest size of the three lists. For sizes 20, 18 and 25 it returns 18.
        return Math.min(Math.min(contentInfos1.size(), contentInfos2.size()), contentInfos3.size());
    }

    public static int getPageSize()
    {
        return 20;
    }

    public void setCatalogInfo(final CatalogInfo info)
    {
        // Copies only years, country, category and genre. type, the award ids and the paging state
        // are left unchanged.
        startYear = info.startYear;
        endYear = info.endYear;
        countryId = info.countryId;
        category = info.category;
        genre = info.genre;
    }

    public void clear()
    {
        // isLoading is not reset, so a load still in progress keeps its flag.
        canLoadingElse = true;
        loadingPage = DEFAULT_PAGE;
        lastLoadedPage = DEFAULT_PAGE;

        contentInfos1.clear();
        contentInfos2.clear();
        contentInfos3.clear();
    }
}
