package ru.valvonex.models.rpc;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.VersionInfo;

/**
 * RpcAdvContext as its object map (ru.valvonex.processor.RpcAdvContextObjectMap) reads and writes it.
 */
public class RpcAdvContext extends BaseValue {
    /** The developer option that forces ads to be shown (the ad loader sends its force flag then). */
    public static boolean sAlwaysShowAdv;

    public int actualAppVersion;
    public int actualSubsiteId;
    public String additionalDataId;
    public String advDeviceId;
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

    /** The app version of the request: the cast device's for a remote (cast) playback. */
    public int getAppVersion(boolean isRemote) {
        return isRemote ? castAppVersion : actualAppVersion;
    }

    /** The subsite of the request: the cast device's for a remote (cast) playback. */
    public int getSubsiteId(boolean isRemote) {
        return isRemote ? castSubsiteId : actualSubsiteId;
    }
}
