/*
 * Handles popup events by editing the presenter's shared mInitData in place and then firing a
 * state rebuilt from it. Branch 0 handles star touches, branch 1 toggles one detail criterion, and
 * any other classId closes the screen. The edits go straight into mInitData, so
 * RateContentPopupMappingSteps, which builds the rating parameters from that same object, sees
 * them.
 */
package valvovia.ru.ivi.client.screensimpl.screenratecontentpopup;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.DetailRateItemClickEvent;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.StarTouchEvent;
import ru.valvonex.models.ContentRatingCriterionData;
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData;
import ru.valvonex.models.screen.state.CloseState;
import ru.valvonex.utils.ArrayUtils;

public final class RateContentPopupEventConsumers implements Consumer {
    /**
     * Fixed per instance: 0 star touch, 1 detail item click, anything else close.
     */
    public final int classId;
    public final RateContentPopupScreenPresenter presenter;

    public RateContentPopupEventConsumers(RateContentPopupScreenPresenter presenter, int classId) {
        this.classId = classId;
        this.presenter = presenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                RateContentPopupScreenPresenter rateContentPopupScreenPresenter = this.presenter;
                // The event's star becomes the overall rate before the criteria are checked
                // against it.
                StarTouchEvent starTouchEvent = (StarTouchEvent) obj;
                ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).rate = starTouchEvent.star;
                // The loop runs only when criteria is non-empty; ArrayUtils.notEmpty guards the
                // iteration.
                if (ArrayUtils.notEmpty(((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).criteria)) {
                    for (ContentRatingCriterionData contentRatingCriterionData : ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).criteria) {
                        // A rate below 8 resets every criterion to 0, and 8 or above keeps them.
                        // For example, star 7 clears all values, while star 9 leaves a criterion
                        // at 10 unchanged.
                        if (((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData).rate < 8) {
                            contentRatingCriterionData.value = 0;
                        }
                    }
                }
                // The state is rebuilt from the whole mutated init data, so the view gets the new
                // rate and criteria together.
                rateContentPopupScreenPresenter.fireState(rateContentPopupScreenPresenter.createRateContentState((RateContentPopupScreenInitData) rateContentPopupScreenPresenter.mInitData));
                return;
            case 1:
                RateContentPopupScreenPresenter rateContentPopupScreenPresenter2 = this.presenter;
                DetailRateItemClickEvent detailRateItemClickEvent = (DetailRateItemClickEvent) obj;
                // With no criteria the click is ignored and no state fires. Otherwise the clicked
                // criterion toggles: 0 becomes 10, and any other value, such as 5, becomes 0. The
                // position must be within the array, or indexing throws.
                if (ArrayUtils.notEmpty(((RateContentPopupScreenInitData) rateContentPopupScreenPresenter2.mInitData).criteria)) {
                    ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter2.mInitData).criteria[detailRateItemClickEvent.position].value = ((RateContentPopupScreenInitData) rateContentPopupScreenPresenter2.mInitData).criteria[detailRateItemClickEvent.position].value == 0 ? 10 : 0;
                    rateContentPopupScreenPresenter2.fireState(rateContentPopupScreenPresenter2.createRateContentState((RateContentPopupScreenInitData) rateContentPopupScreenPresenter2.mInitData));
                    return;
                }
                return;
            default:
                // Any emitted value fires a CloseState, whatever the Boolean holds.
                BaseScreenPresenter baseScreenPresenter = this.presenter;
                Boolean value = (Boolean) obj;
                baseScreenPresenter.fireState(new CloseState());
                return;
        }
    }
}
