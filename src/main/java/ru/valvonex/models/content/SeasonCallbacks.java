package ru.valvonex.models.content;

import ru.valvonex.utils.NetworkUtils;

/**
 * The output handler of the DRM provision requests (ExoPlayerAdapter): the signed request travels
 * in the url, so the request is a POST with an empty body.
 */
public final class SeasonCallbacks implements NetworkUtils.OutputHandler {
    private static final byte[] EMPTY_BODY = new byte[0];

    /** The kind of handler the caller asks for; the provision requests pass 4. */
    public final int mKind;

    public SeasonCallbacks(int kind) {
        mKind = kind;
    }

    @Override
    public byte[] getOutputBytes() {
        return EMPTY_BODY;
    }
}
