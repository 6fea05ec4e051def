package ru.valvonex.client.utils;

import java.util.regex.MatchResult;
import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * Matches a tag like <person:12>text</person>. The reluctant .*? stops at the first closing
     * tag, and . does not cross line breaks.
     */
    public static final Pattern WEB_URL_PATTERN = Pattern.compile("<person:[0-9]{1,}>.*?</person>");

    public static final Pattern EMAIL_ADDRESS
            = Pattern.compile(
            "[a-zA-Zа-яА-Я0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Zа-яА-Я0-9][a-zA-Zа-яА-Я0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Zа-яА-Я0-9][a-zA-Zа-яА-Я0-9\\-]{0,25}" +
                    ")+"
    );
    public static boolean isEmailValid(CharSequence email) {
        return email != null && EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String concatGroups(MatchResult matcher) {
        StringBuilder buf = new StringBuilder();
        int groupCount = matcher.groupCount();
        // Group 0, the whole match, is skipped. Groups that did not take part in the match return
        // null and are left out.
        for (int i=1; i<=groupCount;  i++){
            String group = matcher.group(i);
            System.err.println("Group(" + i + ") : " + group);
            if (group != null) {
                buf.append(group);
            }
        }
        return buf.toString();
    }
}
