/*
 * Stand-in for androidx.media3.decoder.av1.Dav1dLibrary of media3's AV1 decoder extension
 * (media3-decoder-av1), which no registry serves: that extension wraps the native dav1d decoder,
 * and no native library of it is on this machine. Only the member the app calls.
 */
package androidx.media3.decoder.av1;

public final class Dav1dLibrary {

    private Dav1dLibrary() {
    }

    /** Whether the native dav1d decoder is loaded: never here, so the app keeps to the platform decoders. */
    public static boolean isAvailable() {
        return false;
    }
}
