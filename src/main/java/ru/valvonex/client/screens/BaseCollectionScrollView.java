/*
 * Abstract nested scroll view. Each of its three constructors hands the context's resources to
 * initGradientShader, so a subclass builds its gradient paint there.
 */
package ru.valvonex.client.screens;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.tools.view.FixedNestedScrollView;

public abstract class BaseCollectionScrollView extends FixedNestedScrollView {

    public BaseCollectionScrollView(@NonNull Context context) {
        super(context);
        initGradientShader(context.getResources());
    }

    public BaseCollectionScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGradientShader(context.getResources());
    }

    public BaseCollectionScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGradientShader(context.getResources());
    }

    /**
     * This runs inside the base constructor, before the subclass's own field initializers. A value
     * those initializers assign afterwards overwrites whatever this method set.
     */
    public abstract void initGradientShader(Resources resources);
}
