/*
 * Supplies one of two steps of the target storage screen's memory info flow, and both steps work
 * on the presenter given at construction. Step 0 reads the presenter's MemoryInfoInteractor and
 * its device settings to build a lazy request. The other step writes a MemoryInfoInteractor.Result
 * into the presenter's init data and then asks the presenter for fresh item states, so the two
 * steps share state through that init data.
 */
package valvovia.ru.ivi.client.screensimpl.targetstorageselection;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.client.screensimpl.targetstorageselection.TargetStorageSelectionScreenPresenter;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.MemoryInfoInteractor;
import ru.valvonex.mapi.IviHttpRequester$$ExternalSyntheticLambda23;
import ru.valvonex.mapi.Requester$$ExternalSyntheticLambda6;
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData;
import ru.valvonex.models.screen.state.StorageRecyclerState;

/**
 * One Function whose behaviour is picked by classId. 0 turns a storage choice into an
 * observable of memory info. Any other value stores a memory info result and builds the list
 * state.
 */
public final class TargetStorageMemoryInfoSteps implements Function {
    public final int classId;
    public final TargetStorageSelectionScreenPresenter presenter;

    public TargetStorageMemoryInfoSteps(TargetStorageSelectionScreenPresenter presenter, int classId) {
        this.classId = classId;
        this.presenter = presenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                TargetStorageSelectionScreenPresenter targetStorageSelectionScreenPresenter = this.presenter;
                Integer num = (Integer) obj;
                MemoryInfoInteractor memoryInfoInteractor = targetStorageSelectionScreenPresenter.mMemoryInfoInteractor;
                // An index of 1 becomes parameter 0, and every other index, such as 0 or 2,
                // becomes 1. A null input throws NullPointerException when it is unboxed.
                MemoryInfoInteractor.Parameters parameters = new MemoryInfoInteractor.Parameters(num.intValue() == 1 ? 0 : 1);
                DeviceSettingsProvider deviceSettings = memoryInfoInteractor.mDeviceSettings;
                // fromCallable defers the callable built from the device settings until
                // subscription, and its value is then mapped together with the parameters chosen
                // above.
                return Observable.fromCallable(new Requester$$ExternalSyntheticLambda6(deviceSettings, 9)).map(new IviHttpRequester$$ExternalSyntheticLambda23(parameters, 3));
            default:
                TargetStorageSelectionScreenPresenter targetStorageSelectionScreenPresenter2 = this.presenter;
                MemoryInfoInteractor.Result result = (MemoryInfoInteractor.Result) obj;
                ((TargetStorageSelectionScreenInitData) targetStorageSelectionScreenPresenter2.mInitData).selectedPosition = result.selectedPosition;
                ((TargetStorageSelectionScreenInitData) targetStorageSelectionScreenPresenter2.mInitData).memoryInfo = result.memoryInfo;
                // Both init data fields are written before the item states are built, so the
                // recycler state is created only after the result has been stored.
                return new StorageRecyclerState(targetStorageSelectionScreenPresenter2.createStorageItemStates());
        }
    }
}
