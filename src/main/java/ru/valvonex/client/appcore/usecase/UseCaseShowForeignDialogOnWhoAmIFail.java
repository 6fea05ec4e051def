/*
 * Watches the app state graph and opens the foreign-country landing dialog whenever the newest
 * WhoAmI check result carries no WhoAmI while the stored-WhoAmI event says none is stored. The two
 * event streams are paired and filtered, and the whole chain ends at the first successful check.
 * The subscription goes into the AliveRunner's disposable, so disposing that disposable stops it.
 */
package ru.valvonex.client.appcore.usecase;

import android.support.v4.util.Pair;

import io.reactivex.Observable;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.whoami.StoredWhoAmI;
import ru.valvonex.appcore.events.whoami.StoredWhoAmIAbsent;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResultData;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.DialogsController;

/**
 *  Показать диалог недоступности приложения за рубежом в случае неуспешной проверки WhoAmI и при отсутствии сохранённого WhoAmI
 */
public final class UseCaseShowForeignDialogOnWhoAmIFail extends BaseUseCase {

    @SuppressWarnings("unused")
    public UseCaseShowForeignDialogOnWhoAmIFail(AliveRunner aliveRunner, AppStatesGraph graph, DialogsController dialogsController){
        super();
        final Observable<WhoAmICheckResultData> whoAmICheckResult = graph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class);
        final Observable<StoredWhoAmI> allowCheck = graph.eventsOfType(AppStatesGraph.Type.STORED_WHO_AM_I, StoredWhoAmI.class);
        // combineLatest emits nothing until both streams have emitted once. After that it emits on
        // every event from either stream, pairing the newest value of each, so a failed check
        // followed later by an absent-stored event still triggers the dialog.
        aliveRunner.mAliveDisposable.add(Observable.combineLatest(whoAmICheckResult, allowCheck, Pair::new)
                .filter(o -> o.first.mWhoAmI == null && o.second instanceof StoredWhoAmIAbsent)
                .takeUntil(graph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class)
                        .filter(o -> o.mWhoAmI != null))
                .doOnNext(BaseUseCase::log)
                .subscribe(whoAmICheckResultDataStoredWhoAmIIAbsentPair ->
                        dialogsController.showForeignCountryLanding()));
    }
}
