package ru.valvonex.client.screens.interactor;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.valvonex.adv.VastHelper$$ExternalSyntheticLambda1;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

public abstract class ContentInteractor<Result, Parameters> implements Interactor<Result[], Parameters> {

    public volatile CopyOnWriteArrayList<Result> mContents;

    public final VastHelper$$ExternalSyntheticLambda1 mByEqualsComparator = new VastHelper$$ExternalSyntheticLambda1(18);

    /**
     * End is inclusive: getRange(2, 4) returns three items, positions 2 to 4. Returns null when
     * there are no contents or either index is at or past the size.
     */
    public final Result[] getRange(int start, int end) {
        if ((mContents == null) || (start >= mContents.size()) || (end >= mContents.size())) {
            Result[] emptyArray = null;
            return emptyArray;
        }

        return ArrayUtils.toArray(CollectionUtils.sublistNotNull(start, end + 1, mContents));
    }
}
