/*
 * Turns EventBus messages into network tasks. The message's what code picks a task type, and
 * msg.obj is cast to the payload that case expects. The request tasks are submitted to one shared
 * worker pool. The returned flag is true for the handled codes except 1216, and false for any
 * unrecognised code.
 */
package ru.valvonex.client.model;

import android.os.Message;

import java.util.concurrent.ExecutorService;

import ru.valvonex.modelrepository.CategoriesLoaderTask;
import ru.valvonex.modelrepository.CountriesLoaderTask;
import ru.valvonex.modelrepository.LoaderUserIsPersonalizable;
import ru.valvonex.modelrepository.LoaderUserValidate;
import ru.valvonex.modelrepository.SenderCpaData;
import ru.valvonex.modelrepository.SenderRequestEmailConfirmation;
import ru.valvonex.modelrepository.SenderResetPassword;
import ru.valvonex.modelrepository.SupportInfoRequest;
import ru.valvonex.models.CpaData;
import ru.valvonex.models.IviContext;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.ValidateLoginData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ThreadUtils;

public abstract class BaseRemoteLayer implements EventBus.ModelLayerInterface {
    /**
     * Every request is submitted as its own task to this pool from
     * ThreadUtils.getUnboundWorkerPool. handleMessage returns as soon as the tasks are submitted
     * and never waits for them to finish.
     */
    public final ExecutorService mNetworkLayer = ThreadUtils.getUnboundWorkerPool();

    @Override
    public void init() {

    }

    @Override
    public boolean handleMessage(final Message msg) {
        return sendRemoteRequest(msg);
    }

    private boolean sendRemoteRequest(final Message msg) {
        // Starts as true. Only case 1216 and the default branch set it to false.
        boolean responseSent = true;
        switch (msg.what) {
            // Submits two tasks: a categories loader with the cache-update flag taken from
            // IviContext.Data, and a countries loader for the same app version. Data must be a
            // Boolean here.
            case 1003: {
                final IviContext requester = (IviContext) msg.obj;
                Boolean updateCache = (Boolean) requester.Data;
                mNetworkLayer.execute(new CategoriesLoaderTask(requester.AppVersion, updateCache));
                mNetworkLayer.execute(new CountriesLoaderTask(requester.AppVersion));
                break;
            }
            case 1140: {
                final IviContext requester = (IviContext) msg.obj;
                mNetworkLayer.execute(new SupportInfoRequest(requester.AppVersion));
                break;
            }
            case 1165: {
                final IviContext requester = (IviContext) msg.obj;
                // For this code IviContext.Data must hold the login String, or the cast fails.
                String login = (String) requester.Data;
                mNetworkLayer.execute(new SenderResetPassword(requester.AppVersion, login));
                break;
            }
            case 6228: {
                final IviContext iviContext = (IviContext) msg.obj;
                ValidateLoginData data = (ValidateLoginData) iviContext.Data;
                mNetworkLayer.execute(new LoaderUserValidate(iviContext.AppVersion, data));
                break;
            }
            // Unlike most cases, msg.obj here is the CpaData itself, not an IviContext wrapper.
            case 1185: {
                CpaData cpaData = (CpaData) msg.obj;
                mNetworkLayer.execute(new SenderCpaData(cpaData));
                break;
            }
            case 1216: {
                final IviContext iviContext = (IviContext) msg.obj;
                mNetworkLayer.execute(new SenderRequestEmailConfirmation(iviContext.AppVersion, false, true));
                // The confirmation request is still submitted, but this code reports false to the
                // caller.
                responseSent = false;
                break;
            }
            case 1130: {
                // msg.obj must be the User directly.
                User user = (User) msg.obj;
                mNetworkLayer.execute(new LoaderUserIsPersonalizable(user));
                break;
            }
            default:
                responseSent = false;
                break;
        }

        return responseSent;
    }
}
