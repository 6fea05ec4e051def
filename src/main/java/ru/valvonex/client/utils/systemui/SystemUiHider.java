package ru.valvonex.client.utils.systemui;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public abstract class SystemUiHider {
    /**
     * A listener with no methods, so mOnVisibilityChangeListener is never null unless a subclass
     * sets it to null.
     */
    private static final OnVisibilityChangeListener sDummyListener = new OnVisibilityChangeListener() {
    };

    protected final Activity mActivity;
    protected final View mAnchorView;
    protected final int mFlags;

    /**
     * Starts true; subclasses are expected to keep it in step with the actual system bar state.
     */
    protected boolean mVisible = true;
    protected OnVisibilityChangeListener mOnVisibilityChangeListener = sDummyListener;

    SystemUiHider(Activity activity, View anchorView, int flags) {
        mActivity = activity;
        mAnchorView = anchorView;
        mFlags = flags;
    }

    /**
     * Creates and returns an instance of {@link SystemUiHider} that is
     * appropriate for this device. The object will be a
     * {@link SystemUiHiderNougat}, {@link SystemUiHiderLollipop},
     * {@link SystemUiHiderKitkat} or {@link SystemUiHiderBase} depending on
     * the API level.
     *
     * @param activity       The activity whose window's system UI should be
     *                       controlled by this class.
     * @param anchorView     The view whose padding is adjusted for the
     *                       system bars.
     * @return An instance matching the device's API level
     */
    public static SystemUiHider getInstance(Activity activity, View anchorView) {
        // Checks go from the newest API level down, so each device gets the most specific
        // subclass; reordering would let an older branch catch newer devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return new SystemUiHiderNougat(activity, anchorView);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return new SystemUiHiderLollipop(activity, anchorView);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new SystemUiHiderKitkat(activity, anchorView);
        } else {
            return new SystemUiHiderBase(activity, anchorView, 2);
        }
    }

    /**
     * Shows the system UI.
     */
    public abstract void show();

    /**
     * Hides the system UI.
     */
    public abstract void hide();

    public abstract void destroy();

    public abstract void onOrientationChanged();

    public abstract void setup();

    public interface OnVisibilityChangeListener {
    }
}
