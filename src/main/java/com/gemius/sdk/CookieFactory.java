/*
 * Turns a list of HTTP client cookies into one string and back. stringFromCookies writes each
 * BasicClientCookie as ten fields, each followed by ";", and joins cookies with ";-;".
 * cookiesFromString splits on that joiner and rebuilds each cookie from its fields by position.
 */
package com.gemius.sdk;

import android.util.Log;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class CookieFactory {

  private static final String TAG = "GemiusMobilePlugin";
  private static final String SEPERATOR = ";";
  private static final String COOKIE_SEPERATOR = SEPERATOR + "-" + SEPERATOR;

  private static BasicClientCookie cookieFromString(final String S) {
    // The -1 limit keeps empty fields, so each field stays at its fixed index; input with fewer
    // than ten fields throws, and cookiesFromString catches that.
    final String[] STRINGS = S.split(SEPERATOR, -1);
    final BasicClientCookie RETVAL = new BasicClientCookie(
        STRINGS[0].replaceAll("\\\";", SEPERATOR),
        STRINGS[1].replaceAll("\\\";", SEPERATOR));
    RETVAL.setComment(STRINGS[2]);
    RETVAL.setAttribute("commenturl", STRINGS[3]);
    RETVAL.setDomain(STRINGS[4]);
    Date dt;
    // The empty field written for a cookie without an expiry date fails to parse and becomes the
    // latest possible date; "1000" gives one second after the epoch.
    try {
      dt = new Date(Long.valueOf(STRINGS[5]));
    } catch (NumberFormatException nfe) {
      dt = new Date(Long.MAX_VALUE);
    }
    RETVAL.setExpiryDate(dt);
    RETVAL.setPath(STRINGS[6]);
    RETVAL.setAttribute("port", STRINGS[7]);
    RETVAL.setAttribute("secure", STRINGS[8]);
    RETVAL.setSecure(Boolean.parseBoolean(STRINGS[8]));
    RETVAL.setVersion(Integer.valueOf(STRINGS[9]));
    return RETVAL;
  }

  public static List<Cookie> cookiesFromString(final String S) {
    final List<Cookie> RETVAL = new LinkedList<Cookie>();
    // An empty input gives one empty piece, which fails to parse, so the result is an empty list.
    final String[] SPLIT_S = S.split(COOKIE_SEPERATOR);
    for (String c : SPLIT_S) {
      try {
        RETVAL.add(cookieFromString(c));
      } catch (Exception e) {
        Log.w(TAG, "Could not parse cookie: '" + c + "'. ", e);
      }
    }
    return RETVAL;
  }

  private static String stringFromCookie(final BasicClientCookie C) {
    final StringBuilder SB = new StringBuilder();
    SB.append(C.getName().replaceAll(SEPERATOR, "\"" + SEPERATOR));
    SB.append(SEPERATOR);
    SB.append(C.getValue().replaceAll(SEPERATOR, "\"" + SEPERATOR));
    SB.append(SEPERATOR);
    SB.append(C.getComment() != null ? C.getComment() : "");
    SB.append(SEPERATOR);
    SB.append(C.getCommentURL() != null ? C.getCommentURL() : "");
    SB.append(SEPERATOR);
    SB.append(C.getDomain());
    SB.append(SEPERATOR);
    if (C.getExpiryDate() != null) {
      SB.append(C.getExpiryDate().getTime());
    } else {
      SB.append("");
    }
    SB.append(SEPERATOR);
    SB.append(C.getPath());
    SB.append(SEPERATOR);
    // A missing port attribute is written as the text null.
    SB.append(C.getAttribute("port"));
    SB.append(SEPERATOR);
    SB.append(C.isSecure());
    SB.append(SEPERATOR);
    SB.append(C.getVersion());
    SB.append(SEPERATOR);
    return SB.toString();
  }

  public static String stringFromCookies(final List<Cookie> C) {
    // Stays null when the list holds no BasicClientCookie; cookies of other types are skipped.
    String retVal = null;
    for (Cookie c : C) {
      if (c instanceof BasicClientCookie) {
        if (retVal == null) {
          retVal = stringFromCookie((BasicClientCookie) c);
        } else {
          retVal += COOKIE_SEPERATOR
              + stringFromCookie((BasicClientCookie) c);
        }
      }
    }
    return retVal;
  }
}
