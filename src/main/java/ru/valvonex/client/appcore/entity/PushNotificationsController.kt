/*
 * Builds and shows push notifications. The instance method optionally loads a poster image first,
 * then calls the companion's showNotification. That method assembles tap and button
 * PendingIntents, a delete intent and a rounded big picture, then posts the notification. The last
 * loaded poster is kept in bitmapRef and released when the next notification starts. The companion
 * also has helpers that fill RemoteViews and pick subtexts, and one that packs content into launch
 * extras.
 */
package ru.valvonex.client.appcore.entity


import ru.valvonex.client.R
/**
 * Posters are loaded with the given fetcher: the push component hands it the image component's
 * one; other callers get the app's shared fetcher.
 */
@javax.inject.Singleton
class PushNotificationsController(
	private val imageFetcher: ru.valvonex.tools.imagefetcher.ImageFetcher = ru.valvonex.tools.imagefetcher.ImageFetcher.getInstance()
) {
	/**
	 * Holds the poster of the last image-based notification; it is set only after that
	 * notification was shown from the load callback.
	 */
	val bitmapRef = java.util.concurrent.atomic.AtomicReference<android.graphics.Bitmap?>()

	fun showNotification(context: android.content.Context, imageSrc: String?, contentTitle: CharSequence?, contentText: CharSequence?, subText: CharSequence?, extras: android.os.Bundle, pushAction: ru.valvonex.models.Control, pushButtons: Array<ru.valvonex.models.Control?>?) {
		// Hands the previous poster to clearBitmap before anything new is loaded.
		ru.valvonex.tools.imagefetcher.JustLoadCallback.clearBitmap(bitmapRef.get())
		// A null or blank URL skips loading, and the notification is shown at once with no
		// picture.
		if (imageSrc == null || imageSrc.isBlank()) {
			ru.valvonex.client.appcore.entity.PushNotificationsController.Companion.showNotification(context, null, contentTitle ?: "", contentText ?: "", subText ?: "", extras, pushAction, pushButtons)
		} else {
			// The compression level is appended to the URL. Here the notification appears only
			// when the image loader calls back.
			imageFetcher.loadImage(imageSrc + ru.valvonex.client.utils.PosterUtils.getImageCompressionLevel(true), ru.valvonex.tools.imagefetcher.JustLoadCallback(ru.valvonex.tools.imagefetcher.JustLoadCallback.ImageLoading { _, bitmap ->
				ru.valvonex.client.appcore.entity.PushNotificationsController.Companion.showNotification(context, bitmap, contentTitle ?: "", contentText ?: "", subText ?: "", extras, pushAction, pushButtons)
				bitmapRef.set(bitmap)
			}))
		}
	}

	/** The builder of the app's notifications, as the companion makes it. */
	fun getNotificationBuilder(context: android.content.Context): androidx.core.app.NotificationCompat.Builder =
		Companion.getNotificationBuilder(context)

	/**
	 * Selects the subtext in getContentSubtext; only the download types and CONTINUE_WATCH are
	 * tested by name.
	 */
	enum class Type {
		RICH, CONTINUE_WATCH, DOWNLOAD_PROGRESS, DOWNLOAD_COMPLETE
	}

	companion object {
		/**
		 * Returns a new bitmap of the same size and leaves the input bitmap unchanged. A null
		 * poster gives null.
		 */
		fun getRoundedPoster(res: android.content.res.Resources, poster: android.graphics.Bitmap?): android.graphics.Bitmap? {
			if (poster == null) return null

			val cornerRadius = res.getDimensionPixelSize(R.dimen.ivi_notification_large_logo_radius)
			val output = android.graphics.Bitmap.createBitmap(poster.width, poster.height, android.graphics.Bitmap.Config.ARGB_8888)
			val canvas = android.graphics.Canvas(output)
			val paint = android.graphics.Paint()
			val rect = android.graphics.Rect(0, 0, poster.width, poster.height)
			val rectF = android.graphics.RectF(rect)
			paint.isAntiAlias = true
			// The canvas starts fully transparent, so the area outside the rounded shape stays
			// clear.
			canvas.drawARGB(0, 0, 0, 0)
			// Opaque black: only the alpha of the shape matters, because the next draw uses it as
			// a mask.
			paint.color = -0x1000000
			canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
			// SRC_IN keeps poster pixels only where the rounded rectangle was drawn, which cuts
			// off the corners.
			paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
			canvas.drawBitmap(poster, rect, rect, paint)
			return output
		}

		/**
		 * Mutates the given extras: the content's class name is stored next to its bytes, so a
		 * reader can rebuild the right type. The extras are then nested under "args" in a new
		 * bundle.
		 */
		fun createExtras(extras: android.os.Bundle, content: ru.valvonex.models.content.IContent?, deliveryId: String?): android.os.Bundle {
			if (content != null) {
				extras.putString("key_content_class", content.javaClass.getName())
				extras.putByteArray("key_content_info", ru.valvonex.mapping.Serializer.toBytes(content.javaClass, content))
			}

			val args = android.os.Bundle()
			args.putInt("page_type", 5)
			args.putBundle("args", extras)
			args.putBoolean("from_push", true)
			ru.valvonex.utils.Assert.INFO_DRAWABLES

			// delivery_id is written only when present, so readers must treat it as optional.
			if (deliveryId != null)
				args.putString("delivery_id", deliveryId)
			return args
		}

		/**
		 * Branch order matters. Download types come first. Any other type except CONTINUE_WATCH,
		 * null included, gets push_try_watch. Only CONTINUE_WATCH looks at the content. For
		 * example, CONTINUE_WATCH with a cartoon that is neither a movie nor a serial yields
		 * push_cartoon_on_pause.
		 */
		fun getContentSubtext(res: android.content.res.Resources, type: Type?, content: ru.valvonex.models.content.IContent?): String = when {
			type === ru.valvonex.client.appcore.entity.PushNotificationsController.Type.DOWNLOAD_PROGRESS || type === ru.valvonex.client.appcore.entity.PushNotificationsController.Type.DOWNLOAD_COMPLETE -> res.getString(R.string.push_subscribe_download)
			type !== ru.valvonex.client.appcore.entity.PushNotificationsController.Type.CONTINUE_WATCH -> res.getString(R.string.push_try_watch)
			content == null -> res.getString(R.string.push_continue_watching)
			content.isMovie() -> res.getString(R.string.push_video_on_pause)
			content.hasSerialCategory() -> res.getString(R.string.push_series_on_pause)
			content.isCartoon() -> res.getString(R.string.push_cartoon_on_pause)
			else -> res.getString(R.string.push_continue_watching)
		}

		/**
		 * An empty title uses INVISIBLE, so its space stays in the layout; an empty subtext below
		 * uses GONE, which collapses it.
		 */
		fun applyContentTitle(contentTitle: String?, rv: android.widget.RemoteViews) {
			if (contentTitle == null || contentTitle.isEmpty()) {
				rv.setViewVisibility(R.id.push_title, android.view.View.INVISIBLE)
			} else {
				rv.setTextViewText(R.id.push_title, contentTitle)
				rv.setViewVisibility(R.id.push_title, android.view.View.VISIBLE)
			}
		}

		fun applySubtext(subText: String?, rv: android.widget.RemoteViews) {
			if (subText == null || subText.isEmpty()) {
				rv.setViewVisibility(R.id.push_subtext, android.view.View.GONE)
			} else {
				rv.setTextViewText(R.id.push_subtext, subText)
				rv.setViewVisibility(R.id.push_subtext, android.view.View.VISIBLE)
			}
		}

		/**
		 * A present poster is rounded with getRoundedPoster before it is set; a null poster
		 * removes the view.
		 */
		fun applyPoster(res: android.content.res.Resources, content: android.graphics.Bitmap?, rv: android.widget.RemoteViews) {
			if (content != null) {
				rv.setImageViewBitmap(R.id.push_poster, getRoundedPoster(res, content))
				rv.setViewVisibility(R.id.push_poster, android.view.View.VISIBLE)
			} else {
				rv.setViewVisibility(R.id.push_poster, android.view.View.GONE)
			}
		}

		/**
		 * Creates the channel if needed before the builder references its id, so every
		 * notification built here goes to that one channel.
		 */
		fun getNotificationBuilder(context: android.content.Context): androidx.core.app.NotificationCompat.Builder {
			val channelId = "notification_push_channel_x"
			ru.valvonex.client.utils.NotificationChannelUtils.getOrCreateChannelId(context, channelId, "\u041f\u0443\u0448-\u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f", 1, null)
			val builder = androidx.core.app.NotificationCompat.Builder(context, channelId)
			builder.setSmallIcon(R.drawable.ic_push)
			builder.setColor(context.getResources().getColor(R.color.ivi_action))
			return builder
		}

		/**
		 * Request codes start at 35 and are shared by every notification in the process.
		 */
		private val pendingIntentRequestCode = java.util.concurrent.atomic.AtomicInteger(35)

		/**
		 * Puts the caption into the caller's extras, so successive calls overwrite
		 * "pressed_button". Each copy taken right after holds its own caption. The nested "args"
		 * bundle is copied too, because Bundle(extras) shares inner bundles; otherwise key_action
		 * from one button would leak into the others.
		 */
		fun createPendingIntent(context: android.content.Context, extras: android.os.Bundle, control: ru.valvonex.models.Control): android.app.PendingIntent {
			extras.putString("pressed_button", control.caption)
			val extrasCopy = android.os.Bundle(extras)
			val actionBundle = extrasCopy.getBundle("args")?.let { android.os.Bundle(it) }
			if (actionBundle != null) actionBundle.putString("key_action", control.action.token)
			val actionParams = control.action_params
			if (actionParams != null && actionBundle != null) actionBundle.putByteArray("action_params", ru.valvonex.mapping.Serializer.toBytes(ru.valvonex.models.ActionParams::class.java, actionParams))
			extrasCopy.putBundle("args", actionBundle)
			val action = System.currentTimeMillis().toString() // Use timestamp as action to identify unique Intent
			val pressButtonIntent = android.content.Intent(context, ru.valvonex.client.activity.MainActivity::class.java).setAction(action).putExtras(extrasCopy)
				.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
			// Each call takes the next request code, starting at 35. With the timestamp action this
			// keeps the PendingIntents from matching and overwriting one another.
			return android.app.PendingIntent.getActivity(context, pendingIntentRequestCode.getAndIncrement(), pressButtonIntent, android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
		}

		fun showNotification(context: android.content.Context, bitmap: android.graphics.Bitmap?, contentTitle: CharSequence, contentText: CharSequence, subText: CharSequence, extras: android.os.Bundle, pushAction: ru.valvonex.models.Control, pushButtons: Array<ru.valvonex.models.Control?>?) {
			// The id comes from the current time truncated to Int. It is also written into extras,
			// so every intent built below carries it.
			val notificationId = System.currentTimeMillis().toInt()
			extras.putInt("notification_id", notificationId)

			// With two buttons this makes three PendingIntents per notification. The first
			// notification gets request codes 35, 36 and 37.
			val onTap = createPendingIntent(context, extras, pushAction)
			var button1: androidx.core.app.NotificationCompat.Action? = null
			// A button is added only when its slot exists and has a non-null action.
			if (pushButtons != null && pushButtons.getOrNull(0)?.action != null) {
				val buttonAction = pushButtons[0]!!
				val pendingIntent = createPendingIntent(context, extras, buttonAction)
				button1 = androidx.core.app.NotificationCompat.Action(0, buttonAction.caption, pendingIntent)
			}
			var button2: androidx.core.app.NotificationCompat.Action? = null
			if (pushButtons != null && pushButtons.getOrNull(1)?.action != null) {
				val buttonAction = pushButtons[1]!!
				val pendingIntent = createPendingIntent(context, extras, buttonAction)
				button2 = androidx.core.app.NotificationCompat.Action(0, buttonAction.caption, pendingIntent)
			}
			val builder = getNotificationBuilder(context)
			builder.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setSubText(subText)
				.addAction(button1)
				.addAction(button2)
				.setContentIntent(onTap)

			val intent = android.content.Intent(context, ru.valvonex.client.utils.ActionsReceiver::class.java)
			intent.setAction("ru.valvonex.client.utils.ACTION_PUSH_DESTROY")
			// The delete intent has fixed request code 880 and no extras, so all notifications
			// share one PendingIntent for it.
			val pendingDeleteIntent = android.app.PendingIntent.getBroadcast(context, 880, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
			builder.setDeleteIntent(pendingDeleteIntent)

			builder.priority = androidx.core.app.NotificationCompat.PRIORITY_HIGH
			builder.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
			builder.setCategory(androidx.core.app.NotificationCompat.CATEGORY_STATUS)
			builder.setShowWhen(true)
			builder.setAutoCancel(true)
			// The big picture style is set only when a poster arrived; without one the
			// notification keeps the builder's default style.
			if (bitmap != null) {
				val style = androidx.core.app.NotificationCompat.BigPictureStyle()
				val largeIcon = getRoundedPoster(context.getResources(), bitmap)
				if (largeIcon != null)
					style.bigPicture(largeIcon)
				builder.setStyle(style)
			}

			val notification = builder.build()

			// Any failure from the notification service is caught and printed, so showNotification
			// never throws to the load callback or its caller.
			try {
				val manager = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
				manager.notify(notificationId, notification)
			} catch (e: Throwable) {
				e.printStackTrace()
			}
		}
	}
}
