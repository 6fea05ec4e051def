/*
 * Pairs a collection description with an accumulated array of card contents. addContent merges
 * each incoming batch into mContents, keeping the existing order, replacing equal items in place
 * and appending new ones.
 */
package ru.valvonex.client.tv.presentation.model.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.utils.ArrayUtils;

public class LocalCollectionInfo {

    public final CollectionInfo mCollectionInfo;
    public CardlistContent[] mContents;

    public LocalCollectionInfo(final CollectionInfo collectionInfo) {
        mCollectionInfo = collectionInfo;
    }

    public final void addContent(final CardlistContent[] contents) {
        if (!ArrayUtils.isEmpty(contents)) {
            // The first non-empty batch is adopted as the array itself, without the null skipping
            // or duplicate merging applied to later batches.
            if (ArrayUtils.isEmpty(mContents)) {
                mContents = contents;
            } else {
                final List<CardlistContent> existingContentList = new ArrayList<>();
                Collections.addAll(existingContentList, mContents);
                for (CardlistContent content : contents) {
                    if (content != null) {
                        // indexOf uses equals, so an incoming item equal to an existing one
                        // replaces it at its position. For example, existing [A, B] merged with
                        // [B', C], where B' equals B, yields [A, B', C].
                        int index = existingContentList.indexOf(content);
                        if (index == -1) {
                            existingContentList.add(content);
                        } else {
                            existingContentList.set(index, content);
                        }
                    }
                }
                mContents = existingContentList.toArray(new CardlistContent[existingContentList.size()]);
            }
        }
    }
}
