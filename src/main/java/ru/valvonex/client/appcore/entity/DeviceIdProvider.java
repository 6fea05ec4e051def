package ru.valvonex.client.appcore.entity;

import io.reactivex.rxjava3.core.Observable;
import kotlinx.coroutines.flow.Flow;

/**
 * The device's Verimatrix token and the ids made from it (see DeviceIdProviderImpl).
 */
public interface DeviceIdProvider {

    Observable<String> getDeviceId();

    String getDeviceUUID();

    String[] getNotEmptyOldKeys();

    String getStoredVerimatrixToken();

    Observable<String> getVerimatrixToken();

    Flow<String> getVerimatrixTokenFlow();

    String getVerimatrixTokenOld(String key);

    void removeStoredVerimatrixToken(String key);

    String secureId();
}
