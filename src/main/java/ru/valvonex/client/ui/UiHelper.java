/*
 * Stores and reads a per-compilation focused video id in the app's private preferences, picks the
 * tablet or handset video-info screen, and decides once per process whether the device counts as a
 * tablet. showVideoInfo depends on isTablet, whose answer is cached in two static fields after the
 * first call and reused.
 */
package ru.valvonex.client.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import ru.valvonex.client.data.BaseContent;

public class UiHelper {
	
    /**
     * The preferences file name; every read and write here opens it with mode 0, which is
     * Context.MODE_PRIVATE.
     */
    public static final String PREFS_NAME              = "ivi_preferences";
    /**
     * Formatted with a compilation id to build the preference key, so compilation 42 becomes
     * "focused_42".
     */
    public static final String FOCUSED_PREF_NAME_TEMPL = "focused_%d";



	/**
	 * Cached result of isTablet; it means something only once isConfigRead is true.
	 */
	private static boolean isTablet = false;
	private static boolean isConfigRead = false;
	
	/**
	 * Tablets get separate screens for single videos and compilations, while handsets get one
	 * screen that receives the isCompilation flag.
	 */
	public static void showVideoInfo(Context context, int videoId, boolean isCompilation, int categoryId) {
		if (isTablet(context)) {
			if (!isCompilation) 
				TabletVideoInfoActivity.runActivity(context, videoId, categoryId);
			else TabletCompilationInfoActivity.runActivity(context, videoId, categoryId);
		} else {
			HandSetVideoInfoActivity.runActivity(context, videoId, isCompilation, categoryId);
		}
	}
	
	public static void saveFocusedVideoPreference(Context context, int compilationId, int videoId) {
        String focusedVideoName = String.format(FOCUSED_PREF_NAME_TEMPL, compilationId);
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(focusedVideoName, videoId);
        // commit writes synchronously, and its boolean result is ignored here.
        editor.commit();
    }


    public static int getFocusedVideoPreference(Context context, int compilationId) {
        String focusedVideoName = String.format(FOCUSED_PREF_NAME_TEMPL, compilationId);
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        // Returns -1 when nothing was saved for this compilation.
        return settings.getInt(focusedVideoName, -1);
    }
    
    /**
     * Returns video.Title unchanged, with no other content added.
     */
    public static String getVideoTitleWithCompliation(BaseContent video) {
        String title = video.Title; 
        return title;
    }
    
    /**
     * The first call decides and caches the answer, and later calls return the cached value even
     * with a different context. It counts as a tablet only for a large or xlarge screen at medium
     * or high density, so a large screen at 240 dpi is a tablet and a large screen at 320 dpi is
     * not.
     */
    public static boolean isTablet(Context context) {
		if (isConfigRead) return isTablet;
		
		Configuration config =  context.getResources().getConfiguration();
		int size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		int density;
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(metrics);
		density = metrics.densityDpi;
		
		isConfigRead = true;
		if ((size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE) &&
				(density == DisplayMetrics.DENSITY_MEDIUM || density == DisplayMetrics.DENSITY_HIGH)) {
			isTablet = true;
		} else {
			isTablet = false;
		}
		return isTablet;
    }
}
