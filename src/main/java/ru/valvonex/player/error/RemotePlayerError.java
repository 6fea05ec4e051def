/*
 * Builds player errors for remote playback: GOOGLE_CAST_REMOTE_ERROR_TYPE is created once at class
 * load and paired with an exception by createForGoogleCast, while the public constructor takes any
 * type and an int app state.
 */
package ru.valvonex.player.error;

import ru.valvonex.utils.Assert;

public class RemotePlayerError extends PlayerError {
    public static final ErrorType GOOGLE_CAST_REMOTE_ERROR_TYPE;
    static {
        ErrorType googleCastType = new ErrorType("GOOGLE_CAST_REMOTE_ERROR_TYPE");
        Assert.assertNotNull(googleCastType);
        GOOGLE_CAST_REMOTE_ERROR_TYPE = googleCastType;
        Assert.assertNotNull(new ErrorType("DIAL_REMOTE_ERROR_TYPE"));
    }

    /**
     * Private, so the only exception-carrying instances come from createForGoogleCast.
     */
    private RemotePlayerError(ErrorType type, Exception exception) {
        super(type, exception);
    }

    public RemotePlayerError(ErrorType type, int appState) {
        super(type, appState);
    }

    public static RemotePlayerError createForGoogleCast(Exception exception) {
        return new RemotePlayerError(GOOGLE_CAST_REMOTE_ERROR_TYPE, exception);
    }
}
