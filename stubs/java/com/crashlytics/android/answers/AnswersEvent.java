/*
 * Stand-in for com.crashlytics.android.answers.AnswersEvent of the old Fabric Answers SDK, which no
 * registry serves: only what the app's callers use (framework AnswersUtils). The attributes are
 * kept for Answers.logCustom, which hands the event on to Firebase Analytics.
 */
package com.crashlytics.android.answers;

import android.os.Bundle;

public abstract class AnswersEvent<T extends AnswersEvent> {

    final Bundle mAttributes = new Bundle();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        mAttributes.putString(key, value);
        return (T) this;
    }
}
