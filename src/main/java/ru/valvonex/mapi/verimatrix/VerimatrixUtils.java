package ru.valvonex.mapi.verimatrix;

import ru.valvonex.client.appcore.entity.DeviceIdProviderImpl;

@Deprecated //по идее, этот класс должен исчезнуть вообще, но пока ещё хз, как
public class VerimatrixUtils {
    /**
     * Mutable shared static; readers get whichever provider was assigned last.
     */
    public static DeviceIdProviderImpl sDeviceIdProvider;
}
