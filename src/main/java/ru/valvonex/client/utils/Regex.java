/*
 * Holds compiled patterns for tagged person references and for email addresses, plus helpers that
 * test an email and join a matcher's groups.
 */
package ru.valvonex.client.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {

    public static final Pattern WEB_URL_PATTERN = Pattern.compile(
            "<person:[0-9]{1,}>.*?</person>");

    /**
     * Accepts Latin and Cyrillic letters. The local part has 1 to 256 characters, the first domain
     * label 1 to 65, and one or more later labels after a dot have 1 to 26 each.
     */
    public static final Pattern EMAIL_ADDRESS = Pattern.compile(
            "[a-zA-Zа-яА-Я0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Zа-яА-Я0-9][a-zA-Zа-яА-Я0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Zа-яА-Я0-9][a-zA-Zа-яА-Я0-9\\-]{0,25}" +
                    ")+");

    /**
     * Validate the form of an email address.
     * <p>
     * Return <tt>true</tt> only if
     * <ul>
     * <li><tt>email</tt> is non-null</li>
     * <li><tt>email</tt> is not empty</li>
     * <li><tt>email</tt> matches the EMAIL_ADDRESS pattern</li>
     * </ul>
     * </P>
     */

    public static final boolean isEmailValid(final CharSequence target) {
        if (target == null) {
            return false;
        } else {
            // matches requires the whole input to fit the pattern, so leading or trailing spaces
            // make it fail.
            return EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static final String concatGroups(final Matcher matcher) {
        final StringBuilder b = new StringBuilder();
        int numGroups = matcher.groupCount();
        // The matcher must already have matched. Counting starts at 1 because group 0 is the whole
        // match. Groups that took no part return null and are skipped, and every group is also
        // printed to standard error.
        for (int i = 1; i <= numGroups; i++) {

            String s = matcher.group(i);

            System.err.println("Group(" + i + ") : " + s);
            if (s != null) {
                b.append(s);
            }
        }
        return b.toString();
    }

}
