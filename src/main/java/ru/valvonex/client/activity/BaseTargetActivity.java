/*
 * A base for activities that finish on back. For onStart, onResume, onPause, onStop and onDestroy,
 * it wraps the superclass call and hands any Exception to L.e instead of letting it propagate.
 */
package ru.valvonex.client.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.valvonex.logging.L;

public abstract class BaseTargetActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of running the default back handling.
        finish();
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
    public void onPause() {
        try {
            super.onPause();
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
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the saved state bundle from being empty
        if (outState.isEmpty()) {
            // The placeholder pair is added only when nothing else was saved; a bundle that
            // already has entries is left unchanged.
            outState.putString("WORKAROUND_FOR_BUG_KEY", "WORKAROUND_FOR_BUG_VALUE");
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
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
}
