/*
 * Records the main activity's latest lifecycle state and whether a back press finished it, in
 * volatile statics whose writes other threads see.
 */
package ru.valvonex.constants;

public final class StaticConfiguration {

    public static final class CurrentActivityState {
        public volatile static LifecycleState sMainActivityState = LifecycleState.ON_CREATE;
        public volatile static Boolean sFinishedByBackPressed = false;

        public enum LifecycleState {
            ON_CREATE,
            ON_START,
            ON_RESUME,
            ON_PAUSE,
            ON_STOP,
            ON_DESTROY
        }
    }

}
