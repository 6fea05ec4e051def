package ru.valvonex.player.vigo;

import ru.valvonex.models.vigo.VigoQuality;

/**
 * Asks the Vigo service whether the network supports playback and which of the given qualities it
 * recommends (the answer is a VigoNetworkStatus). The qualities go, comma-joined, in the encoded
 * network block; with none given the block is empty.
 */
public class NetworkStatusVigoRequestBuilder extends BaseVigoRequestBuilder {
    public final VigoQuality[] mQualities;

    public NetworkStatusVigoRequestBuilder(final VigoParamsEncoder encoder, final VigoQuality... qualities) {
        super(encoder);
        mQualities = qualities != null ? qualities : new VigoQuality[0];
    }

    @Override
    public String getRequestUrl() {
        return "http://api.vigo.ru/uxzoom/1/network";
    }

    @Override
    public void prepareCustomParams(final StringBuilder stream) throws Exception {
        final StringBuilder networkParams = new StringBuilder();
        for (final VigoQuality quality : mQualities) {
            addParam(networkParams, "quality", quality, ",");
        }
        addParam(stream, mParamsEncoder.encodeNetworkParams(networkParams.toString()), "&");
    }
}
