/*
 * Holds a paged content collection mapped from JSON by @Value keys, with its filter settings, page
 * size and loading state. addContent merges newly fetched pages into one content array.
 */
package ru.valvonex.framework.model.value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class CollectionInfo extends BaseValue {

    public static final int DEFAULT_PAGE_SIZE = 10;

    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String CONTENT_PAID_TYPES = "content_paid_types";

    @Value(jsonKey = ID)
    public int id = 0;
    @Value(jsonKey = TITLE)
    public String title = null;
    @Value(jsonKey = CONTENT_PAID_TYPES)
    public ContentPaidType[] content_paid_types = null;
    @Value public CardlistContent[] content;
    @Value public int Genre;
    @Value public String Sort;
    @Value public ContentPaidType[] PaidTypes;
    @Value public String Scenario;
    @Value public int PageSize = DEFAULT_PAGE_SIZE;

    @Value public int LastLoadedPage = -1;
    @Value public int LoadingPage = -1;
    @Value public boolean IsLoading;

    /**
     * Merges pages into content by equals. A page equal to one already held replaces it in place,
     * and any other page is appended, so the order of first appearance is kept. Example: content
     * [A, B] and pages [B2, C], with B2 equal to B, give [A, B2, C].
     */
    public void addContent(CardlistContent[] pages) {
        if (!ArrayUtils.isEmpty(pages)) {
            if (ArrayUtils.isEmpty(content)) {
                // When nothing is held yet, the incoming array is taken as is. The caller's array
                // is then shared, and its null entries are kept, unlike on the merge path below.
                content = pages;
            } else {
                List<CardlistContent> newContent = new ArrayList<>();
                Collections.addAll(newContent, content);
                for (CardlistContent page : pages) {
                    if (page != null) {
                        final int i = newContent.indexOf(page);
                        if (i == -1) {
                            newContent.add(page);
                        } else {
                            newContent.set(i, page);
                        }
                    }
                }
                content = newContent.toArray(new CardlistContent[newContent.size()]);
            }
        }
    }

}
