package ru.valvonex.mapi.verimatrix;

import ru.valvonex.client.appcore.entity.DeviceIdProviderImpl;

@Deprecated //по идее, этот класс должен исчезнуть вообще, но пока ещё хз, как
public class VerimatrixUtils {
    /**
     * Mutable shared static; readers get whichever provider was assigned last.
     */
    public static DeviceIdProviderImpl sDeviceIdProvider;

    /** The device id from the provider, waiting for it; null while no provider is set. */
    public static String getDeviceId() {
        final DeviceIdProviderImpl provider = sDeviceIdProvider;
        return provider != null ? provider.getDeviceId().blockingFirst() : null;
    }
}
