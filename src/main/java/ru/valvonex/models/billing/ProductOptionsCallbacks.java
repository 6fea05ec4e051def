/*
 * One class stands in for several small callbacks: the id given to the constructor picks which
 * body each interface method runs. One instance can therefore serve as an RxJava Predicate or
 * BiFunction, a Checker, or a Transform. The id is fixed at construction and read by all four
 * methods, and callers must pass items of the type the chosen branch casts to.
 */
package ru.valvonex.models.billing;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.Transform;

public final class ProductOptionsCallbacks implements Predicate,
        Transform,
        Checker,
        BiFunction {

    /**
     * Chooses the branch in every method; ids without a case fall through to each method's default
     * code.
     */
    private final int mClassId;

    public ProductOptionsCallbacks(int id) {
        mClassId = id;
    }

    @Override
    public boolean accept(Object item) {
        // Ids 0 and 28 read the item as an IviPurchase and test isTvod or isSvod. Every other id
        // treats it as a PurchaseOption and accepts a non-null subscription.
        switch (mClassId) {
            case 0:
                return ((IviPurchase) item).isTvod();
            case 28:
                return ((IviPurchase) item).isSvod();
        }
        final PurchaseOption purchaseOption = (PurchaseOption) item;
        return purchaseOption != null && purchaseOption.isSubscription();
    }

    @Override
    public boolean test(final Object resultObj) {
        // Only id 19 differs, unboxing resultObj as a Boolean; every other id, listed or not,
        // accepts only a SuccessResult.
        switch (mClassId) {
            case 0:
                return resultObj instanceof SuccessResult;
            case 1:
                return resultObj instanceof SuccessResult;
            case 2:
                return resultObj instanceof SuccessResult;
            case 3:
                return resultObj instanceof SuccessResult;
            case 4:
                return resultObj instanceof SuccessResult;
            case 5:
                return resultObj instanceof SuccessResult;
            case 6:
                return resultObj instanceof SuccessResult;
            case 7:
                return resultObj instanceof SuccessResult;
            case 8:
                return resultObj instanceof SuccessResult;
            case 9:
                return resultObj instanceof SuccessResult;
            case 10:
                return resultObj instanceof SuccessResult;
            case 11:
                return resultObj instanceof SuccessResult;
            case 12:
                return resultObj instanceof SuccessResult;
            case 13:
                return resultObj instanceof SuccessResult;
            case 16:
                return resultObj instanceof SuccessResult;
            case 17:
                return resultObj instanceof SuccessResult;
            case 18:
                return resultObj instanceof SuccessResult;
            case 19:
                return (Boolean) resultObj;
            case 20:
                return resultObj instanceof SuccessResult;
            case 21:
                return resultObj instanceof SuccessResult;
            case 22:
                return resultObj instanceof SuccessResult;
            case 23:
                return resultObj instanceof SuccessResult;
            case 24:
                return resultObj instanceof SuccessResult;
            case 25:
                break;
        }
        return resultObj instanceof SuccessResult;
    }

    @Override
    public Object transform(Object item) {
        // The Video's hashCode, boxed, whatever the id.
        return ((Video) item).hashCode();
    }

    @Override
    public Object apply(Object val1, Object val2) {
        // Ids 14 and 15 AND two booleans, id 25 returns the second list unchanged, and every other
        // id concatenates the two lists.
        switch (mClassId) {
            case 14:
                return (boolean) val1 && (boolean) val2;
            case 15:
                return (boolean) val1 && (boolean) val2;
            case 25:
                return (List<Video>) val2;
        }
        List<Video> left = (List<Video>) val1;
        List<Video> right = (List<Video>) val2;
        final int size = left.size();
        final int totalSize = size + right.size();
        // Sized for both lists so the copy never regrows; left's items come first, so [a, b] and
        // [c] give [a, b, c].
        final List<Video> result = new ArrayList<>(totalSize);
        result.addAll(left);
        result.addAll(right);
        return result;
    }
}
