package ru.valvonex.models.rpc;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.VersionInfo;

/**
 * RpcContext as its object map (ru.valvonex.processor.RpcContextObjectMap) reads and writes it.
 */
public class RpcContext extends BaseValue {
    public int actualAppVersion;
    public int actualSubsiteId;
    public int baseAppVersion;
    public int castAppVersion;
    public int castSubsiteId;
    public int contentid;
    public String device;
    public String iviuid;
    public int[] serialVideoIds;
    public String session;
    public String uid;
    public String urlPart;
    public VersionInfo versionInfo;
    public String watchid;

    /** -1 means unset, so the base version is used instead. */
    public int getAppVersion() {
        return actualAppVersion == -1 ? baseAppVersion : actualAppVersion;
    }

    /** The cast version while a remote device plays, else getAppVersion(). */
    public int getAppVersion(boolean isCast) {
        return isCast ? castAppVersion : getAppVersion();
    }
}
