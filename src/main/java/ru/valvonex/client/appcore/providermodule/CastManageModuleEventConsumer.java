/*
 * Wraps a receiver and up to three captured values in one Rx consumer, so a single class serves
 * three different callbacks. Only branch 0 uses the item passed to accept, handing it to
 * onDeviceDisconnected as a state event. Branches 1 and 2 ignore the item: branch 1 passes a new
 * lambda to withWhoAmI, and branch 2 hands a RedirectHandlerCallbackRunnable to runOnUiWhileAlive.
 * All fields are final, so each instance always takes the same branch.
 */
package ru.valvonex.client.appcore.providermodule;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.appcore.usecase.UseCaseChangeVersionInfoOnProfileChange;
import ru.valvonex.appcore.usecase.UseCaseChangeVersionInfoOnProfileChange$$ExternalSyntheticLambda2;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialRemoteController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.usecase.RedirectHandlerCallbackRunnable;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.IAppVersionReader;

/**
 * Consumer whose accept branches on kind: 0 calls onDeviceDisconnected, 1 calls withWhoAmI,
 * any other value calls runOnUiWhileAlive.
 */
public final class CastManageModuleEventConsumer implements Consumer {
    /**
     * Set once by a constructor; the four-argument constructor fixes it at 2, and the other stores
     * any int as given.
     */
    public final int kind;
    /**
     * Its type depends on kind: CastManageModule for 0, UseCaseChangeVersionInfoOnProfileChange
     * for 1, AliveRunner otherwise.
     */
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always selects branch 2. Navigator goes to third and userController to second, matching the
     * casts in accept.
     */
    public CastManageModuleEventConsumer(AliveRunner aliveRunner, Activity activity, Navigator navigator, UserController userController) {
        this.kind = 2;
        this.receiver = aliveRunner;
        this.first = activity;
        this.third = navigator;
        this.second = userController;
    }

    /**
     * receiver to third must hold the exact types the selected branch casts them to, or accept
     * throws ClassCastException.
     */
    public CastManageModuleEventConsumer(BaseUseCase baseUseCase, Object first, Object second, Object third, int classId) {
        // Any value other than 0 or 1 selects the AliveRunner branch, so the receiver must then
        // also be an AliveRunner.
        this.kind = classId;
        this.receiver = baseUseCase;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // Branch 0 is the only one that casts obj, so an item that is not a StateEvent throws
        // ClassCastException here and nowhere else.
        if (i == 0) {
            ((CastManageModule) this.receiver).onDeviceDisconnected((DialRemoteController) this.first, (Cast) this.second, (Navigator) this.third, (AppStatesGraph.StateEvent) obj);
        } else if (i == 1) {
            // The lambda takes third as AppStatesGraph before second as IAppVersionReader, the
            // reverse of their slot order.
            UseCaseChangeVersionInfoOnProfileChange useCase = (UseCaseChangeVersionInfoOnProfileChange) this.receiver;
            ((VersionInfoProvider.WhoAmIRunner) this.first).withWhoAmI(new UseCaseChangeVersionInfoOnProfileChange$$ExternalSyntheticLambda2(useCase, (AppStatesGraph) this.third, (IAppVersionReader) this.second));
        } else {
            ((AliveRunner) this.receiver).runOnUiWhileAlive(new RedirectHandlerCallbackRunnable(4, (Activity) this.first, (Navigator) this.third, (UserController) this.second));
        }
    }
}
