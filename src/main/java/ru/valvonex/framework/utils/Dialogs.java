/*
 * Provides factories for AlertDialog builders, one using the context's default dialog theme and
 * one using an explicit style resource; callers configure and show the returned builder
 * themselves.
 */
package ru.valvonex.framework.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;

public class Dialogs {

    @NonNull
    public static AlertDialog.Builder newDialogBuilder(final Context context) {
        return new AlertDialog.Builder(context); // NOSONAR
    }

    @NonNull
    public static AlertDialog.Builder newDialogBuilder(final Context context, @StyleRes final int theme) {
        return new AlertDialog.Builder(context, theme); // NOSONAR
    }
}
