package ru.valvonex.client.player;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.internal.cast.zzeq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.utils.StringUtils;

public class CastOptionsProvider implements OptionsProvider {
    private static final String RECEIVER_APPLICATION_ID = "RECEIVER_APP_ID";

    @Override
    public CastOptions getCastOptions(Context context) {
        ArrayList<String> compatActions = new ArrayList<>();
        compatActions.add(MediaIntentReceiver.ACTION_REWIND);
        compatActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        compatActions.add(MediaIntentReceiver.ACTION_FORWARD);
        compatActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // Indices 1 and 3 pick TOGGLE_PLAYBACK and STOP_CASTING from the four actions above as the
        // compact actions.
        int[] compatActionIndices = new int[] { 1, 3 };

        NotificationOptions.Builder notificationOptionsBuilder = new NotificationOptions.Builder();
        int count = compatActions.size();
        // At least two actions are required, because the loop below reads the first two indices.
        if (2 > count) {
            Locale locale = Locale.ROOT;
            String string = "Invalid number of compat actions: " + 2 + " > " + count + ".";
            throw new IllegalArgumentException(string);
        } else {
            for (int i = 0; i < 2; ++i) {
                int j = compatActionIndices[i];
                // Each index must lie in [0, count-1], which is [0, 3] for the four actions here.
                if (j < 0 || j >= count) {
                    Locale locale = Locale.ROOT;
                    String s = "Index " + j + " in compatActionIndices out of range: [0, " + (count - 1) + "]";
                    throw new IllegalArgumentException(s);
                }
            }

            notificationOptionsBuilder.zzb = new ArrayList<>(compatActions);
            notificationOptionsBuilder.zzd = Arrays.copyOf(compatActionIndices, 2);

            notificationOptionsBuilder.zzr = 30000L;

            NotificationOptions notificationOptions = notificationOptionsBuilder.build();
            CastMediaOptions.Builder mediaOptionsBuilder = new CastMediaOptions.Builder();
            mediaOptionsBuilder.zzd = notificationOptions;
            // Names the library's MediaIntentReceiver class, whose constants make up the action
            // list above.
            CastMediaOptions mediaOptions = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, mediaOptionsBuilder.zzd, false, mediaOptionsBuilder.zze);

            CastOptions.Builder castOptionsBuilder = new CastOptions.Builder();
            // A blank custom receiver ID falls back to RECEIVER_APPLICATION_ID.
            castOptionsBuilder.zza = StringUtils.nonBlank(GeneralConstants.DevelopOptions.sCustomReceiverApplicationId) ? GeneralConstants.DevelopOptions.sCustomReceiverApplicationId : RECEIVER_APPLICATION_ID;
            castOptionsBuilder.zzc = true;
            castOptionsBuilder.zzg = true;
            castOptionsBuilder.zzf = zzeq.zzb(mediaOptions);

            LaunchOptions.Builder launchOptionsBuilder = new LaunchOptions.Builder();
            LaunchOptions launchOptions = launchOptionsBuilder.zza;
            launchOptions.zza = false;


            castOptionsBuilder.zzd = launchOptions;

            zzeq mediaOptionsWrapper = castOptionsBuilder.zzf;
            CastMediaOptions.Builder defaultMediaOptionsBuilder;
            CastMediaOptions mediaOptions1;
            // Only when the wrapper is null are default media options from a fresh builder used,
            // in place of the notification options built above.
            if (mediaOptionsWrapper == null) {
                defaultMediaOptionsBuilder = new CastMediaOptions.Builder();
                mediaOptions1 = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, defaultMediaOptionsBuilder.zzd, false, defaultMediaOptionsBuilder.zze);
            } else {
                mediaOptions1 = (CastMediaOptions) mediaOptionsWrapper.zza();
            }

            return new CastOptions(
                    castOptionsBuilder.zza,
                    castOptionsBuilder.zzb,
                    castOptionsBuilder.zzc,
                    castOptionsBuilder.zzd,
                    castOptionsBuilder.zze, mediaOptions1,
                    castOptionsBuilder.zzg,
                    castOptionsBuilder.zzh,
                    false,
                    false,
                    false,
                    castOptionsBuilder.zzj,
                    true,
                    0,
                    false);
        }
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
