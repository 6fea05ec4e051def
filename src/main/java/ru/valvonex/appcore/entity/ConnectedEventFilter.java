/*
 * Maps a connection state event to an observable for use with flatMap. A Connected event is
 * re-emitted on its own. Any other event makes the retrier's AppStatesGraph publish a
 * NoDataToShowEvent and yields an empty observable, so the stream skips it. This is the same rule
 * as the lambda in ConnectionAwareResultRetrier.awaitConnected.
 */
package ru.valvonex.appcore.entity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.NoDataToShowEvent;
import ru.valvonex.appcore.events.connection.Connected;

public final /* synthetic */ class ConnectedEventFilter implements Function {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ConnectionAwareResultRetrier retrier;

    public ConnectedEventFilter(ConnectionAwareResultRetrier retrier, int classId) {
        this.classId = classId;
        this.retrier = retrier;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The cast throws ClassCastException if the upstream emits anything that is not a
        // StateEvent.
        AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent) obj;
        // The 0 branch and every other classId take the same path, so the id given to the
        // constructor does not change the result.
        switch (this.classId) {
            case 0: {
                Observable observable;
                if (event instanceof Connected) {
                    observable = Observable.just(event);
                } else {
                    this.retrier.mAppStatesGraph.notifyEvent(new NoDataToShowEvent());
                    observable = ObservableEmpty.INSTANCE;
                }
                return observable;
            }
            default: {
                Observable observable;
                if (event instanceof Connected) {
                    observable = Observable.just(event);
                } else {
                    this.retrier.mAppStatesGraph.notifyEvent(new NoDataToShowEvent());
                    observable = ObservableEmpty.INSTANCE;
                }
                return observable;
            }
        }
    }
}
