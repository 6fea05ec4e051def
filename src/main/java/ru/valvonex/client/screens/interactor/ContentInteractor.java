package ru.valvonex.client.screens.interactor;

import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.tools.Optional;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

public abstract class ContentInteractor<Result, Parameters> implements Interactor<Result[], Parameters> {

    public volatile CopyOnWriteArrayList<Result> mContents;

    /** Equal items compare as 0 and any others as 1: the uniqueness check of the merged pages. */
    public final Comparator<Result> mByEqualsComparator = (o1, o2) -> o1 == null ? (o2 == null ? 0 : 1) : (o1.equals(o2) ? 0 : 1);

    /**
     * End is inclusive: getRange(2, 4) returns three items, positions 2 to 4. Returns null when
     * there are no contents or either index is at or past the size.
     */
    public final Result[] getRange(int start, int end) {
        if ((mContents == null) || (start >= mContents.size()) || (end >= mContents.size())) {
            return null;
        }

        return ArrayUtils.toArray(CollectionUtils.sublistNotNull(start, end + 1, mContents));
    }

    /** The loaded items replace the kept ones (a first page, or a list loaded whole). */
    public void putResult(final Result[] result) {
        mContents = new CopyOnWriteArrayList<>(result);
    }

    /** The loaded items are appended to the kept ones (a further page). */
    public void addResult(final Result[] result) {
        if (mContents == null) {
            mContents = new CopyOnWriteArrayList<>();
        }
        mContents.addAll(Arrays.asList(result));
    }

    public void clear() {
        mContents = null;
    }

    public boolean hasResult() {
        return mContents != null && !mContents.isEmpty();
    }

    public int getResultCount() {
        return mContents == null ? 0 : mContents.size();
    }

    /** The kept item at the position; empty when there is none there. */
    public Optional<Result> getAtPosition(final int position) {
        return Optional.of(CollectionUtils.get(position, mContents));
    }

    /** All kept items; empty when nothing is kept. */
    public Optional<Result[]> getAll() {
        return hasResult() ? Optional.of(ArrayUtils.toArray(mContents)) : Optional.empty();
    }

    /** All kept items as an array (null when nothing is kept): what the page interactors emit. */
    public Result[] toArray() {
        return ArrayUtils.toArray(mContents);
    }

    /** The kept items without nulls, as an array of the given class (empty when nothing is kept). */
    public Result[] toArrayNotNull(final Class<Result> cls) {
        return ArrayUtils.toArrayNotNull(cls, mContents);
    }

    /**
     * An empty answer that came from the server (not from the cache) is an error: the pages turn
     * the block it was loaded for into an empty block on an ApiException.
     */
    public void checkResultIsEmptyAndError(final RequestResult<Result[]> result) throws ApiException {
        if (!result.fromCache() && result.notEmpty() && ArrayUtils.isEmpty(result.get())) {
            throw new ApiException(getClass().getSimpleName() + ": empty result");
        }
    }
}
