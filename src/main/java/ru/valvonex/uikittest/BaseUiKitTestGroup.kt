/*
 * Base for test groups that collect their tests by reflection instead of registering them by hand.
 * During construction, init walks the methods of the runtime class, keeps those marked with
 * DesignTest and wraps each one in a UiKitTest whose inflate calls back into that method on this
 * group. Container settings come from an optional DesignTestContainer on the same method. The scan
 * runs inside the base constructor, before subclass properties are initialized, but it only reads
 * method metadata and invokes nothing.
 */
package ru.valvonex.uikittest

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import ru.valvonex.uikittest.annotation.DesignTest
import ru.valvonex.uikittest.annotation.DesignTestContainer
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils

open class BaseUiKitTestGroup(override val title: String, description: String) :
    UiKitTestGroup, Comparable<BaseUiKitTestGroup> {

    // The groups hand their description in; the list shows it as the subtitle.
    override val subtitle: String = description

    override val tests: ArrayList<UiKitTest> get() = mTests

    private val mTests = ArrayList<UiKitTest>()

    val mTestClickListener = View.OnClickListener { }

    init {
        mTests.size

        val allMethods = ArrayList<Method>()
        ReflectUtils.addAllMethods(this::class.java, allMethods)
        val methods = ArrayUtils.toArray(Method::class.java, allMethods)
        ArrayUtils.filter(methods) { method: Method ->
            method.isAnnotationPresent(DesignTest::class.java)
        }?.forEach { method: Method ->
            val annotation = method.getAnnotation(DesignTest::class.java)
            val containerAnnotation = method.getAnnotation(DesignTestContainer::class.java)
            Assert.assertFalse(
                "Change empty title in ${DesignTest::class.java.name}",
                TextUtils.isEmpty(
                    annotation.title
                )
            )
            addTest(object : UiKitTest() {
                private val mAutoTest = annotation.isAutoTest

                override val title = annotation.title

                // Without a DesignTestContainer, each container value falls back to the defaults
                // UiKitTest declares: width 0, zero grid columns, grid type 1, zero padding on all
                // four sides and grid margin on.
                override val containerWidthDp =
                    containerAnnotation?.widthDp ?: 0

                override val containerGridColumns =
                    containerAnnotation?.gridColumns ?: 0

                override val containerGridType =
                    containerAnnotation?.gridType ?: 1

                override val containerPaddingDp =
                    containerAnnotation?.paddingDp ?: intArrayOf(0, 0, 0, 0)

                override val hasGridMargin =
                    containerAnnotation?.hasGridMargin ?: true

                @Throws(IllegalAccessException::class, InvocationTargetException::class)
                override fun inflate(context: Context, layout: FrameLayout): View {
                    // The annotated method must take (Context, FrameLayout) and return a View. It
                    // is invoked on the enclosing group, not on this anonymous test, and a null or
                    // non-View result makes the cast throw. Exceptions raised inside the method
                    // arrive wrapped in InvocationTargetException.
                    return method.invoke(this@BaseUiKitTestGroup, context, layout) as View
                }

                @Throws(IllegalAccessException::class, InvocationTargetException::class)
                override fun inflate(context: Context, view: View): View {
                    // This calls the same target method with a View as the second argument, so a
                    // method declared for FrameLayout throws IllegalArgumentException here unless
                    // the passed view is a FrameLayout.
                    return method.invoke(this@BaseUiKitTestGroup, context, view) as View
                }
            })
        }
    }

    /** Inflates a test's sample layout into [root]'s layout params, attached or not. */
    fun inflate(context: Context, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return LayoutInflater.from(context).inflate(layoutRes, root, attachToRoot)
    }

    /** Shows [text] as a short toast; the test groups report interactions this way. */
    fun showToast(context: Context, text: String) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
    }

    fun addTest(test: UiKitTest) {
        if (test is UiKitTest) {
            mTests.add(test)
        }
    }

    /**
     * Orders groups by plain String comparison of titles, the same order the providers' sorted
     * maps use.
     */
    override fun compareTo(other: BaseUiKitTestGroup): Int {
        return title.compareTo(other.title)
    }
}
