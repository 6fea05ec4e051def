/*
 * Stand-in for com.crashlytics.android.answers.CustomEvent (old Fabric Answers SDK): a named event
 * with custom attributes.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    final String mEventName;

    public CustomEvent(String eventName) {
        mEventName = eventName;
    }
}
