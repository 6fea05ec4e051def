package ru.valvonex.models.billing;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.utils.Transform;

/**
 * The small steps the repositories chain on their request results, picked by classId: as a filter
 * it keeps successful results (classId 19: a true Boolean, the answer of a yes/no request already
 * read out); as a reducer it folds Boolean flags into one, true when any is (classIds 14 and 15,
 * the session refreshes); as a transform it gives an item's hash, 0 for null (classId 26, the
 * season's video hash).
 */
public final class RequestResultSteps implements Predicate<Object>, BiFunction<Object, Object, Object>, Transform<Object, Object> {
    public final int classId;

    public RequestResultSteps(int classId) {
        this.classId = classId;
    }

    @Override
    public boolean test(Object value) {
        if (classId == 19) {
            return Boolean.TRUE.equals(value);
        }
        return value instanceof SuccessResult;
    }

    @Override
    public Object apply(Object first, Object second) {
        return Boolean.TRUE.equals(first) || Boolean.TRUE.equals(second);
    }

    @Override
    public Object transform(Object item) {
        return item == null ? 0 : item.hashCode();
    }
}
