/*
 * Holds the advertising timeout settings: the attempt count, three wait times and the delay before
 * the next request. The three wait times are kept in milliseconds in memory but exchanged as
 * seconds, so the private constructor, write and read each convert by 1000, while
 * number_of_attempts and player_next_adv_request_delay pass through unchanged. DEFAULT supplies
 * the fallbacks for read, and getFromVersionInfo copies the server parameters.
 */
package ru.valvonex.models.adv;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.VersionInfoParameters;
import ru.valvonex.processor.Value;

public final class AdvTimeoutParams extends BaseValue implements CustomJsonable, Serializable {

    @Value
    public int number_of_attempts;

    @Value
    public int adv_wait_time;

    @Value
    public int adv_show_wait_time;

    @Value
    public int adv_request_wait_time;

    @Value
    public int player_next_adv_request_delay;

    public AdvTimeoutParams() { }

    /**
     * Takes the three wait times in seconds and stores them in milliseconds; for example DEFAULT's
     * adv_wait_time of 10 becomes 10000.
     */
    private AdvTimeoutParams(int number_of_attempts, int adv_wait_time, int adv_show_wait_time, int adv_request_wait_time, int player_next_adv_request_delay) {
        this.number_of_attempts = number_of_attempts;
        this.adv_wait_time = (int) (adv_wait_time * 1000L);//stored as millis, but in request/response as seconds
        this.adv_show_wait_time = (int) (adv_show_wait_time * 1000L);
        this.adv_request_wait_time = (int) (adv_request_wait_time * 1000L);
        this.player_next_adv_request_delay = player_next_adv_request_delay;
    }

    public static final AdvTimeoutParams DEFAULT = new AdvTimeoutParams(5, 10, 5, 5, 1000);

    static {
        new AdvTimeoutParams(5, 10, 5, 50000, 1000);
    }

    /**
     * Expects versionInfo and its parameters to be non-null, and treats the parameter wait times
     * as seconds.
     */
    public static AdvTimeoutParams getFromVersionInfo(VersionInfo versionInfo) {
        final VersionInfoParameters parameters = versionInfo.parameters;
        return new AdvTimeoutParams(parameters.number_of_attempts, parameters.adv_wait_time, parameters.adv_show_wait_time, parameters.adv_request_wait_time, parameters.player_next_adv_request_delay);
    }


    @Override
    public void write(JsonableWriter jw) throws JSONException {
        if (jw.AllFields) return;
        jw.writeInt(number_of_attempts, "number_of_attempts");
        jw.writeInt(player_next_adv_request_delay, "player_next_adv_request_delay");
        jw.writeInt((int) (adv_wait_time / 1000L), "adv_wait_time");//stored as millis, but in request/response as seconds
        jw.writeInt((int) (adv_show_wait_time / 1000L), "adv_show_wait_time");
        jw.writeInt((int) (adv_request_wait_time / 1000L), "adv_request_wait_time");
    }

    @Override
    public void read(JsonableReader jr) throws IOException {
        // Each missing key falls back to DEFAULT; the wait-time fallbacks are first divided back
        // to seconds, for example 10000 / 1000 = 10, so that multiplying by 1000 restores 10000.
        number_of_attempts = jr.readInt(DEFAULT.number_of_attempts, "number_of_attempts");
        adv_wait_time = (int) (jr.readInt(DEFAULT.adv_wait_time / 1000, "adv_wait_time") * 1000L);
        adv_show_wait_time = (int) (jr.readInt(DEFAULT.adv_show_wait_time / 1000, "adv_show_wait_time") * 1000L);
        adv_request_wait_time = (int) (jr.readInt(DEFAULT.adv_request_wait_time / 1000, "adv_request_wait_time") * 1000L);
        final int tempNextAdvDelay = jr.readInt(DEFAULT.player_next_adv_request_delay, "player_next_adv_request_delay");
        // A zero or negative delay is replaced by DEFAULT's 1000, so the stored delay is always
        // positive.
        player_next_adv_request_delay = tempNextAdvDelay > 0 ? tempNextAdvDelay : DEFAULT.player_next_adv_request_delay;
    }
}
