/*
 * IOException subtype for load task failures, built from a message or a cause.
 */
package com.dorsaren.sdk.loadtasks;

import java.io.IOException;

public class TaskException extends IOException {

    public TaskException(String s, String d) {
        super(s);
    }

    public TaskException(Throwable e, String s) {
        super(e);
    }
}
