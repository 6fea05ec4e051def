/*
 * Hides the Android navigation bar, either unconditionally or only on HTC One devices detected by
 * brand and model. Once hidden, a system UI visibility listener sets the hide flag again each time
 * the system clears it, so the bar keeps returning to hidden for as long as that decor view lives.
 */
package ru.valvonex.client.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import ru.valvonex.logging.L;

public class NavigationBarUtils {

    /**
     * Метод на HTC One скрывает навигейшин бар
     * @param activity
     */
    public static void hideNavigationBarOnHtcOneDevices(final Activity activity){
        if (isHTCOne(activity)) {
            hideNavigationBar(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void hideNavigationBar(final Activity activity) {
        // Below API 14 these flags do not exist, so nothing is done there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {

                            // The system drops SYSTEM_UI_FLAG_HIDE_NAVIGATION on user interaction,
                            // so a zero bit here means the bar has come back.
                            if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                        }
                    });

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    public static boolean isHTCOne(final Activity activity){
        final String brand = Build.BRAND;
        final String model = Build.MODEL;
        L.d("BRAND: ", brand);
        L.d("MODEL: ", model);

        boolean isHtcOne = true;
        // Both comparisons ignore case, so brand "HTC" with model "htc one" also matches.
        if(brand.equalsIgnoreCase("htc") && model.equalsIgnoreCase("HTC One")){
            L.d("HTC One");
        } else {
            L.d("NOT HTC One");
            isHtcOne = false;
        }

        return isHtcOne;
    }

}
