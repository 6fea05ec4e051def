/*
 * Fetches the content's expiry time in two steps. First it obtains app version info through
 * AppVersionHolder's callback. Then it uses that info's last_version_id in the expiry request for
 * the current user. The result goes into fullContentInfo.expiryTime.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.client.model.ExpiryTime;
import ru.valvonex.client.model.FullContentInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.AppVersionInfo;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class LoaderProductExpiryTime implements Runnable {
    private final FullContentInfo fullContentInfo;

    public LoaderProductExpiryTime(FullContentInfo fullContentInfo) {
        this.fullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        AppVersionHolder.getInfo(new AppVersionHolder.IAppVersionistener() {
            @Override
            public void onInfo(AppVersionInfo appVersionInfo) {
                // With null version info, nothing is requested and expiryTime keeps its earlier
                // value.
                if (appVersionInfo != null) {
                    fullContentInfo.expiryTime = getExpiryTime(appVersionInfo.last_version_id);
                }
            }
        });
    }

    /**
     * Returns null when there is no existing user or when any exception occurs. Because the caller
     * assigns the result without checking it, a failure overwrites an earlier expiryTime with
     * null.
     */
    private ExpiryTime getExpiryTime(int appVersionId) {
        ExpiryTime expiryTime = null;
        User user = UserController.getInstance().getExistUser();
        if (user != null) {
            try {
                expiryTime = Requester.getContentExpiryTime(user.session, appVersionId, fullContentInfo.id);
            } catch (IOException e) {
                L.e(e);
            } catch (JSONException e) {
                L.e(e);
            } catch (Exception e) {
                L.e(e);
            }
        }
        return expiryTime;
    }

}
