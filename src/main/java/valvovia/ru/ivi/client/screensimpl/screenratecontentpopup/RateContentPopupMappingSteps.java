/*
 * Provides RxJava mapping steps for the rate popup presenter, all working on its mInitData. Branch
 * 0 reads the current rate and criteria into an array of SetRateContentRepository.Parameters, so
 * it reflects whatever the event consumers changed. Branch 1 copies loaded ContentRatingData into
 * mInitData and sets mIsDataLoaded. The default branch turns an init data object into screen state
 * through createRateContentState.
 */
package valvovia.ru.ivi.client.screensimpl.screenratecontentpopup;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import ru.valvonex.client.appcore.repository.SetRateContentRepository;
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.RateContentClickEvent;
import ru.valvonex.models.ContentRatingCriterionData;
import ru.valvonex.models.ContentRatingData;
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData;
import ru.valvonex.utils.ArrayUtils;

/**
 * Mapping steps for the rate popup presenter. classId 0 builds the rating parameters, 1
 * applies loaded rating data, and any other value builds the screen state.
 */
public final class RateContentPopupMappingSteps implements Function {
    /**
     * Chooses the step in apply: 0, 1, or anything else.
     */
    public final int classId;
    public final RateContentPopupScreenPresenter presenter;

    public RateContentPopupMappingSteps(RateContentPopupScreenPresenter presenter, int classId) {
        this.classId = classId;
        this.presenter = presenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                RateContentPopupScreenPresenter rateContentPopupScreenPresenter = this.presenter;
                // The result comes entirely from mInitData, never from the click event's fields.
                RateContentClickEvent rateContentClickEvent = (RateContentClickEvent) obj;
                rateContentPopupScreenPresenter.getClass();
                ArrayList arrayList = new ArrayList();
                // The first entry holds the overall rate under criterion id 0, and the loop below
                // adds one entry per criterion with its own id and value. For example, two
                // criteria give an array of three Parameters.
                arrayList.add(new SetRateContentRepository.Parameters(((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).contentId, 0, ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).rate, ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).isVideo));
                if (ArrayUtils.notEmpty(((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).criteria)) {
                    for (ContentRatingCriterionData contentRatingCriterionData : ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).criteria) {
                        arrayList.add(new SetRateContentRepository.Parameters(((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).contentId, contentRatingCriterionData.id, contentRatingCriterionData.value, ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).isVideo));
                    }
                }
                // The array is sized to the list, so toArray fills it directly. Without criteria
                // it holds just the overall entry.
                return (SetRateContentRepository.Parameters[]) arrayList.toArray(new SetRateContentRepository.Parameters[arrayList.size()]);
            case 1:
                RateContentPopupScreenPresenter rateContentPopupScreenPresenter3 = this.presenter;
                // The argument must be ContentRatingData. Its value and criterions overwrite the
                // rate and criteria that the consumers edit.
                ContentRatingData contentRatingData = (ContentRatingData) obj;
                ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter3.mInitData).rate = contentRatingData.value;
                ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter3.mInitData).criteria = contentRatingData.criterions;
                // The flag is set only after both fields are copied. The same mInitData object,
                // not a copy, is returned, so later steps and the consumers share it.
                rateContentPopupScreenPresenter3.mIsDataLoaded = true;
                return (RateContentPopupScreenInitData) rateContentPopupScreenPresenter3.mInitData;
            default:
                // Expects a RateContentPopupScreenInitData, such as the object branch 1 returns,
                // and delegates to the presenter's state builder.
                return this.presenter.createRateContentState((RateContentPopupScreenInitData) obj);
        }
    }
}
