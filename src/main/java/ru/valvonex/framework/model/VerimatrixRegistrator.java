/*
 * A Runnable that makes sure the app holds a valid user session, signing the device in by its
 * device id when it has none. run reads the stored user from UserController. With no user or no
 * session it authorizes at once; otherwise it checks the session through BaseRequester.getUser. A
 * valid session sends view message 6303; an invalid one leads to authorization only when
 * UserController reports no authorization or forceAuthorize is set.
 */
package ru.valvonex.framework.model;

import android.content.Context;

import com.zendevia.asyncmvp.core.Presenter;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.PaidUtils;

public class VerimatrixRegistrator implements Runnable {

    /**
     * When true, an invalid session is re-authorized even if UserController already reports the
     * user as authorized.
     */
    private boolean forceAuthorize;

    public VerimatrixRegistrator() {
        this(false);
    }

    public VerimatrixRegistrator(boolean forceAuthorize) {
        this.forceAuthorize = forceAuthorize;
    }


    @Override
    public void run() {
        L.dTag("Auth", "Start VerimatrixRegistartor; force auth: " + forceAuthorize);
        User user = UserController.getInstance().getExistUser();
        if (user == null) {
            L.dTag("Auth", "VerimatrixRegistartor; user is null, authorizing...");
            authorize();
        } else {
            String session = user.session;
            if (session == null) {
                L.dTag("Auth", "VerimatrixRegistartor; user session is null, authorizing...");
                authorize();
            } else {
                checkSessionAndAuthorize(user);
            }
        }
    }

    /**
     * Any exception from getUser is logged and counts as an invalid session, because u stays null.
     */
    private void checkSessionAndAuthorize(User user) {
        String session = user.session;
        User u = null;
        try {
            u = BaseRequester.getUser(session);
        } catch (Exception e) {
            L.e(e);
        }

        if (u != null) {
            Presenter.getInst().sendViewMessage(6303);
        } else {
            // With a stale session, an already authorized user and forceAuthorize false, nothing
            // is sent and no login happens.
            if (!UserController.getInstance().isAuthorized() || forceAuthorize) {
                authorize();
            }
        }
    }

    private String getDeviceId() {
        Context context = Presenter.getInst().getApplicationContext();
        String deviceId = PaidUtils.getDeviceId(context);
        return deviceId;
    }

    /**
     * On success it sends 6202 and then 6303; on failure it only logs and sends nothing.
     */
    private void authorize() {
        String deviceId = getDeviceId();
        boolean isAuthorize = authorizeByVerimatix(deviceId);

        L.dTag("Auth", "VerimatrixRegistartor; device id: " + deviceId + "; authorized: " + isAuthorize);

        if (isAuthorize) {
            L.dTag("Auth", "VerimatrixRegistartor; verimatrox auth complete, user session validated");
            Presenter.getInst().sendViewMessage(6202);
            Presenter.getInst().sendViewMessage(6303);
        }
    }

    /**
     * Tries login by device id first, then registration if login returns null. A null from
     * registration gives false at once. An IOException or JSONException is logged and leaves user
     * null, so the result is false; if login throws, registration is not tried.
     */
    private boolean authorizeByVerimatix(String deviceId) {
        User user = null;

        try {
            user = BaseRequester.loginByVerimatrix(deviceId);
            if (user == null) {
                user = BaseRequester.reguisterByVerimatrix(deviceId);
                if (user == null) {
                    return false;
                }
            }
        } catch (IOException e) {
            L.ee(e);
        } catch (JSONException e) {
            L.ee(e);
        }

        boolean isAuthorize = user != null;

        if (isAuthorize) {
            // Only a non-null user is stored, so a failed attempt leaves UserController as it was.
            UserController.getInstance().setVerimatrixUser(user);
        }

        return isAuthorize;
    }

}
