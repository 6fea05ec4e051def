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
 * Consumer whose accept branches on $r8$classId: 0 calls onDeviceDisconnected, 1 calls withWhoAmI,
 * any other value calls runOnUiWhileAlive.
 */
public final class CastManageModule$$ExternalSyntheticLambda1 implements Consumer {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;

    /**
     * Always selects branch 2. Navigator goes to f$3 and userController to f$2, matching the casts
     * in accept.
     */
    public CastManageModule$$ExternalSyntheticLambda1(AliveRunner aliveRunner, Activity activity, Navigator navigator, UserController userController) {
        this.$r8$classId = 2;
        this.f$0 = aliveRunner;
        this.f$1 = activity;
        this.f$3 = navigator;
        this.f$2 = userController;
    }

    /**
     * f$0 to f$3 must hold the exact types the selected branch casts them to, or accept throws
     * ClassCastException.
     */
    public CastManageModule$$ExternalSyntheticLambda1(BaseUseCase baseUseCase, Object first, Object second, Object third, int classId) {
        this.$r8$classId = classId;
        this.f$0 = baseUseCase;
        this.f$1 = first;
        this.f$2 = second;
        this.f$3 = third;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        if (i == 0) {
            ((CastManageModule) this.f$0).onDeviceDisconnected((DialRemoteController) this.f$1, (Cast) this.f$2, (Navigator) this.f$3, (AppStatesGraph.StateEvent) obj);
        } else if (i == 1) {
            UseCaseChangeVersionInfoOnProfileChange useCase = (UseCaseChangeVersionInfoOnProfileChange) this.f$0;
            ((VersionInfoProvider.WhoAmIRunner) this.f$1).withWhoAmI(new UseCaseChangeVersionInfoOnProfileChange$$ExternalSyntheticLambda2(useCase, (AppStatesGraph) this.f$3, (IAppVersionReader) this.f$2));
        } else {
            ((AliveRunner) this.f$0).runOnUiWhileAlive(new RedirectHandlerCallbackRunnable(4, (Activity) this.f$1, (Navigator) this.f$3, (UserController) this.f$2));
        }
    }
}
