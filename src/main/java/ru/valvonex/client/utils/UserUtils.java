package ru.valvonex.client.utils;

import android.text.TextUtils;

import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.profile.ProfileType;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.StringUtils;

public class UserUtils {

    private static final String PIN_TEMPLATE = "%s|%s"; // pin | salt
    private static final int MAX_PIN_COUNT = 5; //максимальное количество пользователей - 5

    /**
     * profiles must not be null. False at 5 profiles; below that, false only when 4 adults exist,
     * e.g. 4 profiles with 3 adults still allow one more.
     */
    public static boolean isAdultCreateAvailable(Profile[] profiles) {
        if (profiles.length >= MAX_PIN_COUNT) return false;
        int adultCount = 0;
        for (final Profile profile : profiles) {
            if (profile.kind == ProfileType.ADULT) adultCount++;
        }
        return adultCount < MAX_PIN_COUNT - 1; //maxtotal - masteradult
    }

    /**
     * Same limits counted over child profiles: 4 children block a new one.
     */
    public static boolean isChildCreateAvailable(Profile[] profiles) {
        if (profiles.length >= MAX_PIN_COUNT) return false;
        int childCount = 0;
        for (final Profile profile : profiles) {
            if (profile.kind == ProfileType.CHILD) childCount++;
        }
        return childCount < MAX_PIN_COUNT - 1; //maxtotal - masteradult
    }

    /**
     * Nick wins. A master then tries full name, first, last, and the email part before "@"
     * (skipped when "@" is first), else a default string; others get a string by kind.
     */
    public static String getProfileName(final Profile profile, final StringResourceWrapper strings) {
        if (profile == null) return "";

        if (!TextUtils.isEmpty(profile.nick)) return profile.nick;
        if (profile.isMaster()) {
            if (!TextUtils.isEmpty(profile.firstname) && !TextUtils.isEmpty(profile.lastname)) {
                return profile.firstname + " " + profile.lastname;
            } else if (!TextUtils.isEmpty(profile.firstname)) {
                return profile.firstname;
            } else if (!TextUtils.isEmpty(profile.lastname)) {
                return profile.lastname;
            } else if (!TextUtils.isEmpty(profile.email)) {
                final int index = profile.email.indexOf("@");
                if (index > 0) {
                    return profile.email.substring(0, index);
                }
            }
            return strings.getString(2131954183);
        } else {
            if (profile.kind == ProfileType.CHILD) {
                return strings.getString(2131954236);
            } else {
                return strings.getString(2131954234);
            }
        }
    }

    /**
     * The name the profile menu shows for the user: "first last", or whichever one is set, as in
     * User.getUserName; empty when neither is set, so the callers fall back to the email, the
     * phone number and a fixed title. A null user gives an empty name too.
     */
    public static String getUserNameForProfile(final User user) {
        if (user == null) return "";
        final boolean hasFirstName = !TextUtils.isEmpty(user.firstname);
        final boolean hasLastName = !TextUtils.isEmpty(user.lastname);
        if (hasFirstName && hasLastName) {
            return user.firstname + " " + user.lastname;
        }
        return hasFirstName ? user.firstname : hasLastName ? user.lastname : "";
    }

    public static String encodePin(final long salt, final String rawPin){
        // Pin comes before salt, e.g. "1234" and 42 give "1234|42", which is then MD5-hashed.
        final String key = String.format(PIN_TEMPLATE, rawPin, salt);
        return StringUtils.getMd5Hash(key);
    }

    /**
     * The picture of the profile's avatar at the given size segment (e.g. "/96x96/"); null when
     * the profile has no avatar picture.
     */
    public static String getAvatarUrl(final Profile profile, final String size) {
        return profile == null || profile.avatar_info == null || profile.avatar_info.image == null
                ? null
                : getAvatarUrl(profile.avatar_info.image.url, size);
    }

    /**
     * The avatar picture's url with the size segment and the image quality appended; null for a
     * null or empty url.
     */
    public static String getAvatarUrl(final String url, final String size) {
        return TextUtils.isEmpty(url) ? null : url + size + PosterUtils.getImageCompressionLevel(true);
    }

}
