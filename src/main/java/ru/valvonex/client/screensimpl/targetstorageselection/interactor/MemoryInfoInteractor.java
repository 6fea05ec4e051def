package ru.valvonex.client.screensimpl.targetstorageselection.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.model.settings.MemoryInfo;

/**
 * Reads the device storages and pairs them with the position the caller passed in.
 */
public class MemoryInfoInteractor implements Interactor<MemoryInfoInteractor.Result, MemoryInfoInteractor.Parameters> {
    public final DeviceSettingsProvider mDeviceSettings;
    @Inject
    public MemoryInfoInteractor(DeviceSettingsProvider deviceSettingsProvider) {
        mDeviceSettings = deviceSettingsProvider;
    }

    @Override
    public final Observable<MemoryInfoInteractor.Result> doBusinessLogic(Parameters parameters) {
        // The storages (the default one, then the SD card when there is one) are read only on
        // subscription, and again for each new subscriber. An exception arrives as onError.
        // selectedPosition passes through unchanged and is not checked against the array length.
        return new ObservableFromCallable<MemoryInfo[]>(() -> mDeviceSettings.isSDCardAvailable()
                ? new MemoryInfo[] { mDeviceSettings.getDefaultMemoryInfo(), mDeviceSettings.getSdCardMemoryInfo() }
                : new MemoryInfo[] { mDeviceSettings.getDefaultMemoryInfo() })
                .map(memoryInfos -> new Result(parameters.selectedPosition, memoryInfos));
    }

    public static class Parameters {
        public final int selectedPosition;

        public Parameters(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    public static class Result {
        public final int selectedPosition;
        public final MemoryInfo[] memoryInfo;

        public Result(int selectedPosition, MemoryInfo[] memoryInfo) {
            this.selectedPosition = selectedPosition;
            this.memoryInfo = memoryInfo;
        }
    }
}
