/*
 * Tags for FragmentManager entries; each names one container, and screens shown under the same tag
 * stack inside it.
 */
package ru.valvonex.client.appcore.entity;

public final class DialogTags {
    public static final String TAG_NO_CONNECTION = "no_connection";
    public static final String TAG_PLAYER_PROBLEMS = "player_problems";
    public static final String TAG_RECOMMENDATION_RESULT = "recommendation_result";
    public static final String TAG_CHOOSE_AVATAR = "choose_avatar";
    public static final String TAG_LOADING = "loading";
    public static final String TAG_AGREEMENT = "agreement";
    public static final String TAG_UNSUBSCRIPTION = "unsubscription";
}
