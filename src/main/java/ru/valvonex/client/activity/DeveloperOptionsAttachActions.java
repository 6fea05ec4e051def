/*
 * Wraps one of three no-argument actions, chosen by kind, so it can be passed wherever a Function0
 * is expected. Kinds 0 and 1 switch a DeveloperOptionsFragment between listening and not listening
 * to its preference changes, and record whether the send-logs dialog is open. Any other kind
 * clears an informer adapter. The cast applied to target depends on kind, so the two constructor
 * arguments must be chosen together.
 */
package ru.valvonex.client.activity;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 that picks its body by kind.
 */
public final /* synthetic */ class DeveloperOptionsAttachActions implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DeveloperOptionsAttachActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 does the same as the fragment's detach hook for the send-logs dialog: it listens
        // again and sets the flag false. Kind 1 does the same as the attach hook: it stops
        // listening and sets the flag true. invoke always returns null.
        switch (this.kind) {
            case 0:
                DeveloperOptionsFragment developerOptionsFragment = (DeveloperOptionsFragment) this.target;
                SharedPreferences sharedPreferences = developerOptionsFragment.getPreferenceScreen().getSharedPreferences();
                if (sharedPreferences != null) {
                    sharedPreferences.registerOnSharedPreferenceChangeListener(developerOptionsFragment);
                }
                developerOptionsFragment.mIsSendLogsDialogOpened = false;
                return null;
            case 1:
                DeveloperOptionsFragment developerOptionsFragment2 = (DeveloperOptionsFragment) this.target;
                SharedPreferences sharedPreferences2 = developerOptionsFragment2.getPreferenceScreen().getSharedPreferences();
                if (sharedPreferences2 != null) {
                    sharedPreferences2.unregisterOnSharedPreferenceChangeListener(developerOptionsFragment2);
                }
                developerOptionsFragment2.mIsSendLogsDialogOpened = true;
                return null;
            default:
                // Every other id clears the informer adapter of target.
                UiKitInformerControllerImpl uiKitInformerControllerImpl = (UiKitInformerControllerImpl) this.target;
                uiKitInformerControllerImpl.mInformerAdapter = null;
                return null;
        }
    }
}
