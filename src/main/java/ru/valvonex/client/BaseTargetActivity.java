/*
 * Abstract activity base that runs every screen with a Russian-locale context, keeps exceptions
 * from the superclass lifecycle callbacks from escaping, and makes back press simply close the
 * screen. attachBaseContext runs before any lifecycle callback, so resources are already localized
 * when onCreate reaches the subclass. The lifecycle overrides catch exceptions from the superclass
 * and hand them to L.e.
 */
package ru.valvonex.client;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

import ru.valvonex.logging.L;
import ru.valvonex.tools.CustomLocalContextWrapper;

/**
 * Рабочая заготовка Activity
 */
public abstract class BaseTargetActivity extends AppCompatActivity {
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // never hand an empty bundle to the superclass
        if (outState.isEmpty()) {
            // The check runs before the superclass adds its own entries, so the marker pair is
            // added only when nothing else has been saved yet.
            outState.putString("WORKAROUND_FOR_BUG_KEY", "WORKAROUND_FOR_BUG_VALUE");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // If the superclass call throws, the exception is caught and passed to L.e, and this
        // method returns normally. A subclass that calls super.onStart() therefore keeps running
        // its own code. The other lifecycle overrides below follow the same pattern.
        try {
            super.onStart();
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass back-press handling is never called, so any default back behaviour it
        // provides is skipped and the activity closes at once.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration();
        // Locale.setDefault changes the process-wide default, not only this activity's, so
        // formatting anywhere in the app then uses Russian.
        Locale locale = new Locale("ru");
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        // On API 17 and later a new context is derived and the incoming one is left unchanged.
        // Older versions instead modify the resources of the given context in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            newBase = newBase.createConfigurationContext(configuration);
        } else {
            newBase.getResources().updateConfiguration(configuration, newBase.getResources().getDisplayMetrics());
        }
        // The wrapper receives the already localized context, not the original one.
        super.attachBaseContext(new CustomLocalContextWrapper(newBase));
    }
}
