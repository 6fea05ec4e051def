/*
 * Per-device settings read from JSON or from serialized form: log mode, DRM-error auto-logging, a
 * UHD switch, an id, device description fields and player settings. After either kind of read,
 * filterDeviceIds decides whether the settings target a group of devices. That requires no
 * verimatrixId, a brand, and at least one of model, device, board or display; otherwise the
 * description fields are wiped. The custom write methods add nothing. While a test is running, the
 * filter leaves everything unchanged.
 */
package ru.valvonex.models;

import java.io.IOException;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.CustomSerializable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.SerializableReader;
import ru.valvonex.mapping.SerializableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.TestUtils;

public final class DeviceSettings extends BaseValue implements CustomJsonable, CustomSerializable, Serializable {
    @Value(jsonKey = "log")
    public LogMode logMode = LogMode.values()[0].getDefault();

    @Value(jsonKey = "autoLogDrmError")
    public boolean autoLogDrmError = false;

    @Value(jsonKey = "uhdEnabled")
    public boolean uhdEnabled = true;

    @Value(jsonKey = "verimatrixId")
    public String verimatrixId;

    @Value(jsonKey = "brand")
    public String brand;

    @Value(jsonKey = "model")
    public String model;

    @Value(jsonKey = "device")
    public String device;

    @Value(jsonKey = "board")
    public String board;

    @Value(jsonKey = "version")
    public String version;

    @Value(jsonKey = "display")
    public String display;

    @Value(jsonKey = "exoPlayerSettings")
    public ExoPlayerSettings exoPlayerSettings;

    /**
     * Not a mapped field; filterDeviceIds derives it from the other fields after each read.
     */
    public boolean mIsGroup = false;

    public boolean getIsGroup() {
        return mIsGroup;
    }

    public boolean isUhdEnabled() {
        return uhdEnabled;
    }

    @Override
    public void read(final JsonableReader jr) throws IOException {
        filterDeviceIds();
        // A JSON object without a uhdEnabled key turns UHD back on, even if the field held false
        // before.
        if (!((JsonNode) jr.mData).has("uhdEnabled")) uhdEnabled = true;
    }

    @Override
    public void write(final JsonableWriter jw) {
    }

    @Override
    public void write(final SerializableWriter sw) {
    }

    @Override
    public void read(final SerializableReader sr) {
        filterDeviceIds();
    }

    public final void filterDeviceIds() {
        if (!TestUtils.isTestRunning.get()) {
            // For example, an empty verimatrixId with brand "x" and model "y" makes a group; a
            // brand with model, device, board and display all empty does not, and that clears
            // brand and version as well.
            if (TextUtils.isEmpty(verimatrixId) && !TextUtils.isEmpty(brand) && (!TextUtils.isEmpty(model)
                    || !TextUtils.isEmpty(device) || !TextUtils.isEmpty(board) || !TextUtils.isEmpty(display))) {
                mIsGroup = true;
            } else {
                mIsGroup = false;
                brand = null;
                model = null;
                device = null;
                board = null;
                display = null;
                version = null;
            }
            // DRM-error auto-logging stays on only for settings that do not target a group.
            autoLogDrmError = !mIsGroup && autoLogDrmError;
        }
    }
}
