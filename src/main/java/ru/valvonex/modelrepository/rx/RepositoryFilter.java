/*
 * One class serves as three functional interfaces. As a Checker it accepts a video unless it is
 * null or an unpurchased fake without release info. As a BiFunction it returns its second
 * argument. As a Predicate it runs a test chosen by classId. The repositories pass ids 25 to 29 to
 * narrow raw request streams down to successes.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.Checker;

public final class RepositoryFilter implements Checker, BiFunction, Predicate {
    // Selects which predicate test() applies
    public final int classId;
    public RepositoryFilter(int classId) {
        this.classId = classId;
    }


    /**
     * classId plays no part here. A null video is rejected, and a non-fake or purchased video is
     * accepted. A video that is fake and unpurchased passes only when its release info is present,
     * so with a null ivi_release_info it gives false.
     */
    @Override // ru.valvonex.utils.Checker
    public boolean accept(Object obj) {
        Video video = (Video) obj;
        if (video != null) {
            if (video.fake && !video.purchased) {
                ReleaseInfo releaseInfo = video.ivi_release_info;
                if (releaseInfo == null || !releaseInfo.isPresent()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the second array and ignores the first: (a, b) gives b.
     */
    @Override // io.reactivex.rxjava3.functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        Video[] videoArr = (Video[]) obj;
        return (Video[]) obj2;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object obj) {
        // Every id except 6 and 8 keeps only SuccessResult results; ids not listed, such as 1, 2
        // and 29, reach the default branch.
        switch (this.classId) {
            case 0:
                return (RequestResult) obj instanceof SuccessResult;
            case 3:
                return (RequestResult) obj instanceof SuccessResult;
            case 4:
                return (RequestResult) obj instanceof SuccessResult;
            case 5:
                return (RequestResult) obj instanceof SuccessResult;
            case 6:
                RequestResult requestResult2 = (RequestResult) obj;
                // A success whose value mT is null is rejected as well.
                return (requestResult2 instanceof SuccessResult) && ((SuccessResult) requestResult2).mT != null;
            case 7:
                return (RequestResult) obj instanceof SuccessResult;
            case 8:
                // Passes the Boolean through as it is; it must not be null, since unboxing a null
                // throws.
                return (Boolean) obj;
            case 9:
                return (RequestResult) obj instanceof SuccessResult;
            case 10:
                return (RequestResult) obj instanceof SuccessResult;
            case 11:
                return (RequestResult) obj instanceof SuccessResult;
            case 12:
                return (RequestResult) obj instanceof SuccessResult;
            case 13:
                return (RequestResult) obj instanceof SuccessResult;
            case 14:
                return (RequestResult) obj instanceof SuccessResult;
            case 15:
                return (RequestResult) obj instanceof SuccessResult;
            case 16:
                return (RequestResult) obj instanceof SuccessResult;
            case 17:
                return (RequestResult) obj instanceof SuccessResult;
            case 18:
                return (RequestResult) obj instanceof SuccessResult;
            case 19:
                return (RequestResult) obj instanceof SuccessResult;
            case 20:
                return (RequestResult) obj instanceof SuccessResult;
            case 21:
                return (RequestResult) obj instanceof SuccessResult;
            case 22:
                return (RequestResult) obj instanceof SuccessResult;
            case 23:
                return (RequestResult) obj instanceof SuccessResult;
            case 24:
                return (RequestResult) obj instanceof SuccessResult;
            case 25:
                return (RequestResult) obj instanceof SuccessResult;
            case 26:
                return (RequestResult) obj instanceof SuccessResult;
            case 27:
                return (RequestResult) obj instanceof SuccessResult;
            case 28:
                return (RequestResult) obj instanceof SuccessResult;
            // Used by loadNextVideo's id 29 and by every id without its own case.
            default:
                return (RequestResult) obj instanceof SuccessResult;
        }
    }
}
