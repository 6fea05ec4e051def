package ru.valvonex.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources

object ResourceUtils {

	@JvmStatic
	fun dipToPx(context: Context, dp: Float): Int {
		Assert.assertNotNull(context)
		return dipToPx(context.resources, dp)
	}

	@JvmStatic
	fun dipToPx(res: Resources, dp: Float): Int {
		Assert.assertNotNull(res)
		val r = res.displayMetrics
		// applyDimension returns a Float and toInt truncates it, so 1 dp at density 1.5 gives 1.5
		// and becomes 1 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r).toInt()
	}
	
	fun pxToDp(px: Int, context: Context): Float {
		val resources = context.resources
		val metrics = resources.displayMetrics
		// Scales by density relative to 160 dpi, so 480 px at 480 dpi gives 160 dp.
		val dp = px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
		return dp
	}

	@JvmStatic
	fun getAndroidDimensionPixelSize(context: Context, resourceName: String?): Int {
		Assert.assertNotNull(context)
		Assert.assertFalse(TextUtils.isEmpty(resourceName))
		// Looks the name up among framework dimensions in the android package, not the app's.
		val resId = context.resources.getIdentifier(resourceName, "dimen", "android")
		// getIdentifier returns 0 for an unknown name, and that case yields 0 px instead of
		// throwing.
		return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
	}

	/** The system status bar's height in px, which drawing under the status bar leaves free. */
	@JvmStatic
	fun getStatusBarHeightForDrawing(context: Context): Int =
		getAndroidDimensionPixelSize(context, "status_bar_height")

	fun getDimensionPixelSize(context: Context, resourceName: String?): Int {
		val res = context.resources
		val packageName = context.packageName
		Assert.assertNotNull(res)
		Assert.assertFalse(TextUtils.isEmpty(resourceName))
		val resId = res.getIdentifier(resourceName, "dimen", packageName)
		return if (resId > 0) res.getDimensionPixelSize(resId) else 0
	}

	@JvmStatic
	fun getDrawable(context: Context, id: Int): Drawable? {
		Assert.assertNotNull(context)
		// Resource id 0 never names a resource, so null is returned without a lookup.
		return if (id != 0) {
			AppCompatResources.getDrawable(context, id)
		} else null
	}

	// The drawable resource of the app package that the name names; an unknown name gives null.
	@JvmStatic
	fun getDrawableByName(context: Context, resourceName: String?): Drawable? =
		getDrawable(context, getDrawableIdByName(context, resourceName))

	// The drawable tinted with the colour resource that the key names; an unknown key leaves it as drawn.
	@JvmStatic
	fun getDrawableWithKey(context: Context, id: Int, colorKey: String?): Drawable? {
		val drawable = getDrawable(context, id)?.mutate() ?: return null
		val colorId = if (colorKey.isNullOrEmpty()) 0 else context.resources.getIdentifier(colorKey, "color", context.packageName)
		if (colorId > 0) drawable.setTint(context.getColor(colorId))
		return drawable
	}

	// выдаёт, например R.style.CropView_My
	@JvmStatic
	fun getStyleId(context: Context, resourceName: String?): Int {
		val res = context.resources
		val packageName = context.packageName
		Assert.assertNotNull(res)
		Assert.assertFalse(TextUtils.isEmpty(resourceName))
		// Returns 0 when the app package has no style by that name.
		return res.getIdentifier(resourceName, "style", packageName)
	}

	/** The app's string resource of that name; an unknown name gives an empty string. */
	@JvmStatic
	fun getString(context: Context, resourceName: String?): String {
		val resId = context.resources.getIdentifier(resourceName, "string", context.packageName)
		return if (resId > 0) context.getString(resId) else ""
	}

	/** The app's drawable of that name, or 0 when there is none. */
	@JvmStatic
	fun getDrawableIdByName(context: Context, resourceName: String?): Int =
		context.resources.getIdentifier(resourceName, "drawable", context.packageName)

	// выдаёт цвет из color ресурса по его имени
	@JvmStatic
	fun getColorByName(context: Context, resourceName: String?): Int {
		Assert.assertNotNull(context)
		Assert.assertFalse(TextUtils.isEmpty(resourceName))
		var resId = 0
		if (resourceName != null) {
			resId = context.resources.getIdentifier(resourceName, "color", context.packageName)
		}
		// A null or unknown name yields 0, which as a color is fully transparent.
		return if (resId > 0) context.resources.getColor(resId) else 0
	}
	
	fun readColorArrayFromResources(context: Context, colorResources: IntArray): IntArray {
		val result = IntArray(colorResources.size)
		for (i in colorResources.indices) {
			result[i] = androidx.core.content.ContextCompat.getColor(context, colorResources[i])
		}
		return result
	}
	
	@JvmStatic
	fun readFloatFromResource(res: Resources, resource: Int): Float {
		val outValue = TypedValue()
		// resolveRefs is true, so references are followed to the final value; reading float
		// assumes that value is a float.
		res.getValue(resource, outValue, true)
		return outValue.float
	}
}
