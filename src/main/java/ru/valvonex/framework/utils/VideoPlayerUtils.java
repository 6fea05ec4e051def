/*
 * Forwards debug text to the view layer through the Presenter under message code 6305. It does so
 * only when the build enables video player debug messages.
 */
package ru.valvonex.framework.utils;

import ru.valvonex.framework.model.Presenter;

import ru.valvonex.framework.BaseBuildConfiguration;

public class VideoPlayerUtils {
    public static void sendDebugMessage(String message){
        if(BaseBuildConfiguration.showDebugMessagesOnVideoPlayer)
            Presenter.getInst().sendViewMessage(6305, message);
    }

    /**
     * Concatenates the string form of each argument with no separator, so ("pos=", 42) becomes
     * "pos=42". The string is only built when the flag is on.
     */
    public static void sendDebugMessage(Object... message) {
        if (BaseBuildConfiguration.showDebugMessagesOnVideoPlayer) {
            final StringBuilder sb = new StringBuilder();
            for (Object obj : message) {
                sb.append(obj);
            }
            Presenter.getInst().sendViewMessage(6305, sb.toString());
        }
    }
}
