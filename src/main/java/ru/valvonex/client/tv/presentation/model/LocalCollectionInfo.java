/*
 * Wraps a CollectionInfo together with the content loaded for it so far and a flag for whether
 * more can be loaded. addContent merges each new batch into the accumulated array.
 */
package ru.valvonex.client.tv.presentation.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.utils.ArrayUtils;

public final class LocalCollectionInfo {
    public final CollectionInfo mCollectionInfo;
    public CardlistContent[] mContents;
    public boolean mCanLoadElse;

    public LocalCollectionInfo(CollectionInfo collectionInfo) {
        mCollectionInfo = collectionInfo;
    }

    /**
     * Input that ArrayUtils reports as empty leaves mContents untouched. The first non-empty batch
     * is stored as the very array passed in, nulls included. Later batches are merged: nulls are
     * skipped, an element equal to one already present replaces it in place, and anything new is
     * appended. Example: [A, B] merged with [B', C], where B' equals B, gives [A, B', C].
     */
    public final void addContent(CardlistContent[] collectionContent) {
        if (!ArrayUtils.isEmpty(collectionContent)) {
            if (ArrayUtils.isEmpty(mContents)) {
                mContents = collectionContent;
            } else {
                final List<CardlistContent> contents = new ArrayList<>();
                Collections.addAll(contents, mContents);
                for (CardlistContent contentInfo : collectionContent) {
                    if (contentInfo != null) {
                        final int oldIndex = contents.indexOf(contentInfo);
                        if (oldIndex == -1) {
                            contents.add(contentInfo);
                        }  else {
                            contents.set(oldIndex, contentInfo);
                        }
                    }
                }
                mContents = contents.toArray(new CardlistContent[contents.size()]);
            }
        }
    }
}
