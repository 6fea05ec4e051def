/*
 * Wraps an android.app.AlertDialog.Builder and forwards each setter to it. Each setter returns the
 * wrapper, so calls can be chained before create() produces the Dialog. On API 11 and above, the
 * wrapped builder is constructed with a theme id through reflection. On older platforms, or when
 * the reflective call throws, the one-argument constructor is used instead.
 */
package ru.valvonex.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Constructor;

import ru.valvonex.framework.utils.L;

public class Builder {
    /**
     * Assigned by both constructors and never null afterwards, since every path ends in a builder
     * instance. Every method delegates to it.
     */
    private android.app.AlertDialog.Builder builder = null;

    public Builder(Context context) {
        if (Build.VERSION.SDK_INT >= 11) {
            // The default constructor always requests theme id 3.
            builder = createBuilderHolo(context, 3);
        } else {
            builder = new android.app.AlertDialog.Builder(context);
        }
    }

    /**
     * A true value for theme selects theme id 2, and false selects 3. The flag only has an effect
     * on API 11 and above, where the themed constructor is attempted.
     */
    public Builder(Context context, boolean theme) {
        L.e("create");
        if (Build.VERSION.SDK_INT >= 11) {
            builder = createBuilderHolo(context, theme ? 2 : 3);
        } else {
            builder = new android.app.AlertDialog.Builder(context);
        }
    }

    // The themed constructor is looked up reflectively; falls back to the plain one if unavailable
    private static android.app.AlertDialog.Builder createBuilderHolo(Context context, int theme) {
        android.app.AlertDialog.Builder builder;
        try {
            // getConstructor throws NoSuchMethodException when no (Context, int) constructor
            // exists, which sends control to the catch block below.
            Constructor<android.app.AlertDialog.Builder> ctor = android.app.AlertDialog.Builder.class.getConstructor(Context.class, int.class);
            // Logs "good" for the themed path, and the catch block logs "bad" for the fallback
            // path, so the log shows which constructor was used.
            L.e("good");
            // newInstance can also throw, for example when the constructor itself fails. Any
            // exception, not just a missing constructor, leads to the unthemed builder.
            builder = ctor.newInstance(context, theme);
        } catch (Exception e) {
            L.e("bad");
            builder = new android.app.AlertDialog.Builder(context);
        }
        return builder;
    }

    public Builder setView(View v) {
        builder.setView(v);
        return this;
    }

    public Builder setIcon(Drawable icon) {
        builder.setIcon(icon);
        return this;
    }

    public Builder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public Builder setTitle(int title) {
        builder.setTitle(title);
        return this;
    }

    public Builder setItems(String[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    public Builder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public Builder setMessage(int message) {
        builder.setMessage(message);
        return this;
    }

    public Builder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(textId, listener);
        return this;
    }

    public Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
        return this;
    }

    public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Delegates to the wrapped builder, so the Dialog reflects every setter called before this
     * point.
     */
    public Dialog create() {
        return builder.create();
    }

    /**
     * Returns void, unlike the setters, so it cannot take part in a call chain and has to be
     * called as a separate statement.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
    }
}
