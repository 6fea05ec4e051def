/*
 * Describes which devices a settings entry applies to, either one exact device id or a group
 * matched by brand and build fields, along with logging, UHD and player options. After each JSON
 * or serialized read, filterDeviceIds decides whether the entry is a group and clears the group
 * fields when it is not. checkSuitable later compares the entry against the running device.
 */
package ru.valvonex.framework.model.value;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;

import junit.framework.Assert;

import org.json.JSONException;

import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.JsonableReader;
import ru.valvonex.framework.utils.JsonableWriter;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;
import ru.valvonex.framework.utils.VerimatrixUtils;

@SuppressWarnings("ProtectedField")
public class DeviceSettings implements CustomJsonable, CustomSerializable, Serializable {
    private static final String VERIMATRIX_ID = "verimatrixId";
    private static final String BRAND = "brand";
    private static final String MODEL = "model";
    private static final String DEVICE = "device";
    private static final String BOARD = "board";
    private static final String DISPLAY = "display";
    private static final String VERSION = "version";
    private static final String LOG = "log";
    private static final String AUTO_LOG_DRM_ERROR = "autoLogDrmError";
    private static final String UHD_ENABLED = "uhdEnabled";
    private static final String EXO_PLAYER_SETTINGS = "exoPlayerSettings";
    private static final String NEX_PLAYER_SETTINGS = "nexPlayerSettings";

    private static final boolean DEFAULT_UHD_ENABLED = true;

    @Value(jsonKey = VERIMATRIX_ID) public String verimatrixId;
    @Value(jsonKey = BRAND) public String brand;
    @Value(jsonKey = MODEL) public String model;
    @Value(jsonKey = DEVICE) public String device;
    @Value(jsonKey = BOARD) public String board;
    @Value(jsonKey = DISPLAY) public String display;
    @Value(jsonKey = VERSION) public String version;
    @Value(jsonKey = LOG) public LogMode logMode = LogMode.values()[0].getDefault();
    @Value(jsonKey = AUTO_LOG_DRM_ERROR) public boolean autoLogDrmError = false;
    @Value(jsonKey = UHD_ENABLED) public boolean uhdEnabled = DEFAULT_UHD_ENABLED;
    @Value(jsonKey = EXO_PLAYER_SETTINGS)  public ExoPlayerSettings exoPlayerSettings;
    @Value(jsonKey = NEX_PLAYER_SETTINGS)  public NexPlayerSettings nexPlayerSettings;

    /**
     * Set only by filterDeviceIds, so checkSuitable returns false for a group-style entry if
     * neither read hook has run.
     */
    private boolean mIsGroup = false;

    @Override
    public void read(JsonableReader jr) throws JSONException {
        filterDeviceIds();

        // A missing key resets the flag to its default instead of keeping whatever the field
        // holds, so an absent key means enabled.
        if (!jr.contains(UHD_ENABLED)) {
            uhdEnabled = DEFAULT_UHD_ENABLED;
        }
    }

    @Override
    public void write(JsonableWriter jw) throws JSONException {
    }

    @Override
    public void read(SerializableReader sr) {
        filterDeviceIds();
    }

    @Override
    public void write(SerializableWriter sw) {
    }

    /**
     * A non-empty device id takes precedence and must equal the id derived from the application
     * context and app version. Otherwise a group matches when its brand equals the build brand and
     * every other non-empty field equals its build value, ignoring case; empty fields act as
     * wildcards. Example: brand B with only device D set matches every model of device D from
     * brand B. An entry with neither an id nor a group gives false.
     */
    public boolean checkSuitable() {
        boolean suitable = false;
        if (!TextUtils.isEmpty(verimatrixId)) {
            suitable = verimatrixId.equals(
                    VerimatrixUtils.getDeviceId(Presenter.getInst().getApplicationContext(), BaseConstants.sBaseAppVersion));
        } else if (mIsGroup) {
            // These assertions restate the group condition that filterDeviceIds establishes.
            Assert.assertFalse(TextUtils.isEmpty(brand));
            Assert.assertFalse(TextUtils.isEmpty(model) && TextUtils.isEmpty(device) && TextUtils.isEmpty(board)
                    && TextUtils.isEmpty(display));

            if (brand.equalsIgnoreCase(Build.BRAND)
                    && (TextUtils.isEmpty(model) || model.equalsIgnoreCase(Build.MODEL))
                    && (TextUtils.isEmpty(device) || device.equalsIgnoreCase(Build.DEVICE))
                    && (TextUtils.isEmpty(board) || board.equalsIgnoreCase(Build.BOARD))
                    && (TextUtils.isEmpty(display) || display.equalsIgnoreCase(Build.DISPLAY))
                    && (TextUtils.isEmpty(version) || version.equalsIgnoreCase(Build.VERSION.RELEASE))) {
                suitable = true;
            }
        }
        return suitable;
    }

    /**
     * An entry counts as a group only when it has no device id, has a brand, and has at least one
     * of model, device, board or display. A version alone is not enough.
     */
    private void filterDeviceIds() {
        mIsGroup = TextUtils.isEmpty(verimatrixId)
                && !TextUtils.isEmpty(brand) && (!TextUtils.isEmpty(model) || !TextUtils.isEmpty(device)
                || !TextUtils.isEmpty(board) || !TextUtils.isEmpty(display));

        // Non-group entries keep none of the build fields, so a lone brand or version is dropped.
        if (!mIsGroup) {
            brand = null;
            model = null;
            device = null;
            board = null;
            display = null;
            version = null;
        }

        // Automatic DRM error logging stays on only for non-group entries and is always turned off
        // for a group.
        autoLogDrmError = !mIsGroup && autoLogDrmError;
    }
}
