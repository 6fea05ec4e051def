/*
 * Event-bus model layer that forwards video-start and heartbeat messages to TnsHelper and always
 * returns false.
 */
package ru.valvonex.modellayer;

import android.os.Bundle;
import android.os.Message;

import java.security.SecureRandom;
import java.util.Random;

import ru.valvonex.framework.utils.TnsHelper;
import ru.valvonex.tools.EventBus;

public final class TnsStatisticsLayer implements EventBus.ModelLayerInterface {

    /**
     * Shared SecureRandom that supplies the random number for the start call.
     */
    private static final Random RANDOM_GEN = new SecureRandom();

    @Override
    public final void init() {
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10800:
                // The random value lies between 0 and 999,999,999 inclusive.
                TnsHelper.startVideo(RANDOM_GEN.nextInt(1000000000));
                break;
            case 10801:
                final Bundle bundle = (Bundle) msg.obj;
                // A missing bundle skips the heartbeat; missing keys give Bundle defaults, 0 for
                // fts and null for link.
                if (bundle != null) {
                    final int fts = bundle.getInt("fts");
                    final String link = bundle.getString("link");
                    TnsHelper.sendHeartBeat(link, fts);
                }
                break;

            default:
                break;
        }

        return false;
    }
}
