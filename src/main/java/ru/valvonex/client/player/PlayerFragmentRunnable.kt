/*
 * Holds two Runnable classes for the player, each choosing its action from an integer code fixed
 * at construction. PlayerFragmentRunnable1 acts on a PlayerFragment: it toggles the content hider,
 * the loader lock and the scale state. In case 2 it posts a PlayerFragmentRunnable with code 0,
 * which fills the touchable area that PlayerFragmentTouchListener tests. PlayerFragmentRunnable
 * carries three untyped values that each case casts to the types it needs, so a caller must pass
 * them in the order and types the chosen code expects; a non-null value of the wrong type throws
 * ClassCastException. Its cases cover the touchable area, the MRAID ad dialog, watermarks, season
 * quality choice, starting playback, titles and seek previews.
 */
package ru.valvonex.client.player

import ru.valvonex.client.R
import ru.valvonex.utils.ViewUtils
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.regex.Pattern
import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.dialog.Dialogs
import ru.valvonex.client.media.SeekPreviewLoadListener
import ru.valvonex.client.player.di.PlayerAppDependencies
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.files.PreviewFile
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.player.controller.IPlayerController
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.UrlSchemeUtils

/**
 * Runs one of six fragment actions chosen by kind: 0 through 4 each have a case, and any other
 * value unlocks the loader.
 */
class PlayerFragmentRunnable1(val fragment: PlayerFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                ViewUtils.setViewVisible(fragment.mContentHider, false)
            }
            1 -> {
                fragment.mScalePlayerController?.processLastVideoResolution()
            }
            2 -> {
                // The context is read when this task runs. Both it and the layout view are handed
                // to the code-0 task, which does nothing if either is null.
                val context = fragment.context
                val layoutView = fragment.mLayoutView
                if (layoutView != null) {
                    // post defers the hit-rect computation to a later turn of the view's message
                    // queue; with no layout view nothing is computed.
                    layoutView.post(PlayerFragmentRunnable(0, fragment, context, layoutView))
                }
            }
            3 -> {
                val scalePlayerController = fragment.mScalePlayerController
                if (scalePlayerController != null) {
                    val view = scalePlayerController.mPlayerView
                    // Re-applies the stored scale factor to both axes so the player view stays
                    // uniformly scaled; nothing happens without a scale controller.
                    val factor = scalePlayerController.mLastScaleFactor
                    scalePlayerController.mLastScaleFactor = factor
                    view.scaleX = factor
                    view.scaleY = factor
                }
            }
            4 -> {
                // Kind 4 and the default case form a pair: this case hides the loader animation at
                // once and then locks its controller, while the default case only clears the lock.
                // Both throw if the controller is null.
                fragment.mLoaderAnimVisibleController!!.hideImmediately()
                fragment.mLoaderAnimVisibleController!!.mIsLocked = true
            }
            else -> {
                fragment.mLoaderAnimVisibleController!!.mIsLocked = false
            }
        }
    }
}

/**
 * classId picks the case in run. Codes 0 to 6 each have their own case, and any other code loads a
 * sprite preview.
 */
class PlayerFragmentRunnable(
    @JvmField val classId: Int,
    @JvmField val value0: Any?,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                // Touchable area is the view's hit rect shrunk by 24dp on every side
                val playerFragment = value0 as PlayerFragment
                // A null context or view leaves mTouchableArea unchanged, so it keeps its previous
                // bounds.
                val context = value1 as Context?
                if (context != null) {
                    val view = value2 as View?
                    if (view != null) {
                        // If dipToPx returns 48, a hit rect of (0, 0, 1080, 600) becomes (48, 48,
                        // 1032, 552). A view 96 pixels wide or narrower ends with left >= right,
                        // and Rect.contains then rejects every point.
                        val dipToPx = ResourceUtils.dipToPx(context, 24.0f)
                        // The fragment's own rect is filled in place, so the touch listener sees
                        // the new bounds without any new object being assigned.
                        val rect: Rect = playerFragment.mTouchableArea
                        view.getHitRect(rect)
                        rect.top += dipToPx
                        rect.bottom -= dipToPx
                        rect.left += dipToPx
                        rect.right -= dipToPx
                    }
                }
            }
            // value0 is the presenter, value1 the Adv and value2 an optional link string. Only
            // MRAID ads use the dialog flow below; any other type sets
            // mAwaitingToGoToCurrentAdvOwner and opens the ad's own link.
            1 -> {
                val playerViewPresenterImpl = value0 as PlayerViewPresenterImpl
                val adv = value1 as Adv
                var str = value2 as String?
                var dialogShown = true
                if (adv.getType() == Adv.AdvType.MRAID) {
                    val playerAdvDialogsController = playerViewPresenterImpl.mAdvDialogsController
                    // Without an ad dialogs controller, playback is resumed instead unless the
                    // user paused it; when a dialog is already visible, nothing is done.
                    if (playerAdvDialogsController != null) {
                        if (!playerAdvDialogsController.mAdvDialogVisible) {
                            // The ad's own link wins. The passed string is used only when the ad
                            // link is empty, and the result is null when both are empty.
                            val link = if (TextUtils.isEmpty(adv.link)) (if (!TextUtils.isEmpty(str)) str else null) else adv.link
                            // A link for which isIviScheme holds is accepted directly through
                            // onAdvAccepted, with no dialog.
                            if (with(UrlSchemeUtils) { link.isIviScheme() }) {
                                playerAdvDialogsController.onAdvAccepted(link, null)
                            } else {
                                // This title stays the message when the dialog offers only a link.
                                var string = playerAdvDialogsController.mActivity?.getString(R.string.adv_title)
                                if (playerAdvDialogsController.mActivity != null) {
                                    var schemeSpecificPart: String? = null
                                    var smsBody: String? = null
                                    var isSms = false
                                    // Set for links that are neither tel: nor sms:
                                    var isOtherScheme = false
                                    // An empty str skips parsing, so the number and link then come
                                    // only from the ad below. Worked cases: "tel:5551234" keeps
                                    // "5551234" as the number; "sms:5551234&body=STOP" splits into
                                    // number "5551234" and body "STOP"; an sms link without
                                    // "&body=" clears both; any other scheme sets isOtherScheme
                                    // and clears both.
                                    if (!TextUtils.isEmpty(str)) {
                                        val parse = Uri.parse(str)
                                        val scheme = parse.scheme
                                        schemeSpecificPart = parse.schemeSpecificPart
                                        if ("tel".equals(scheme, ignoreCase = true)) {
                                            smsBody = null
                                        } else if ("sms".equals(scheme, ignoreCase = true)) {
                                            val split = Pattern.compile("&body=").split(schemeSpecificPart)
                                            if (split.size > 1) {
                                                schemeSpecificPart = split[0]
                                                smsBody = split[1]
                                                isSms = true
                                            } else {
                                                smsBody = null
                                                schemeSpecificPart = null
                                            }
                                        } else {
                                            isOtherScheme = true
                                            schemeSpecificPart = null
                                            smsBody = null
                                        }
                                    }
                                    val alertDialog: Dialog? = playerAdvDialogsController.mAdvDialog
                                    // A dialog left from an earlier run is dismissed and dropped
                                    // first, so only the dialog built below is held afterwards.
                                    if (alertDialog != null) {
                                        if (alertDialog.isShowing) {
                                            playerAdvDialogsController.mAdvDialog.dismiss()
                                        }
                                        playerAdvDialogsController.mAdvDialog = null
                                    }
                                    if (isSms) {
                                        // If the body or number is empty, no dialog is built,
                                        // mAdvDialog stays null and the dialog is reported as
                                        // cancelled below.
                                        if (!TextUtils.isEmpty(smsBody) && !TextUtils.isEmpty(schemeSpecificPart)) {
                                            Assert.assertFalse(TextUtils.isEmpty(smsBody))
                                            Assert.assertFalse(TextUtils.isEmpty(schemeSpecificPart))
                                            val intent = Intent("android.intent.action.VIEW", Uri.parse("smsto:$schemeSpecificPart"))
                                            intent.putExtra("sms_body", smsBody)
                                            // An empty result means no app can send the SMS, so
                                            // the cannot-send dialog is used instead.
                                            val queryIntentActivities: List<ResolveInfo>? = playerAdvDialogsController.mActivity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                            // The send button hands the prepared SMS intent to
                                            // PlayerAdvClickListener with code 0, and the message
                                            // shows both the body and the number.
                                            val buildAdvCannotCallOrSendSmsDialog: AlertDialog = if (queryIntentActivities == null || queryIntentActivities.isEmpty()) playerAdvDialogsController.buildAdvCannotCallOrSendSmsDialog(true) else Dialogs.newDialogBuilder(playerAdvDialogsController.mActivity).setMessage(playerAdvDialogsController.mActivity.getString(R.string.dialog_text_adv_information, smsBody, schemeSpecificPart)).setNeutralButton(R.string.dialog_btn_adv_send_sms, PlayerAdvClickListener(playerAdvDialogsController, intent, 0)).setNegativeButton(R.string.dialog_btn_cancel, null).create()
                                            playerAdvDialogsController.mAdvDialog = buildAdvCannotCallOrSendSmsDialog
                                        }
                                    } else {
                                        // This branch serves tel links, sms links without a body,
                                        // other schemes and an empty str. The ad's phone fills in
                                        // a missing number. In every case except other schemes,
                                        // the link offered is the ad's own link, which replaces
                                        // str.
                                        if (TextUtils.isEmpty(schemeSpecificPart)) {
                                            schemeSpecificPart = adv.phone
                                        }
                                        if (!isOtherScheme) {
                                            str = adv.link
                                        }
                                        // With neither a number nor a link, no dialog is built.
                                        if (!TextUtils.isEmpty(schemeSpecificPart) || !TextUtils.isEmpty(str)) {
                                            Assert.assertFalse(TextUtils.isEmpty(schemeSpecificPart) && TextUtils.isEmpty(str))
                                            val builder: AlertDialog.Builder = Dialogs.newDialogBuilder(playerAdvDialogsController.mActivity)
                                            // The labeled run lets the cannot-call case return its
                                            // own dialog and skip the buttons and message set
                                            // below.
                                            val create: AlertDialog = run build@{
                                                if (!TextUtils.isEmpty(schemeSpecificPart)) {
                                                    // The number is formatted before it goes into the
                                                    // dial intent.
                                                    val intent2 = Intent("android.intent.action.DIAL", Uri.parse("tel:" + PhoneNumberUtils.formatNumber(schemeSpecificPart)))
                                                    val queryIntentActivities2: List<ResolveInfo>? = playerAdvDialogsController.mActivity.packageManager.queryIntentActivities(intent2, 65536)
                                                    if (queryIntentActivities2 != null && !queryIntentActivities2.isEmpty()) {
                                                        // The call button receives both the link and the
                                                        // dial intent.
                                                        builder.setNeutralButton(R.string.adv_call, PlayerAdvAcceptListener(playerAdvDialogsController, str, intent2))
                                                    } else {
                                                        if (TextUtils.isEmpty(str)) {
                                                            return@build playerAdvDialogsController.buildAdvCannotCallOrSendSmsDialog(false)
                                                        }
                                                        // Nothing can dial the number, offer only the link
                                                        schemeSpecificPart = null
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(str)) {
                                                    // The positive label depends on whether a number is
                                                    // still offered: adv_open for a link alone, adv_view
                                                    // next to a call button.
                                                    builder.setPositiveButton(if (TextUtils.isEmpty(schemeSpecificPart)) R.string.adv_open else R.string.adv_view, PlayerAdvClickListener(playerAdvDialogsController, str, 1))
                                                }
                                                // Worked case: a resolvable number plus a link gives
                                                // call, view and adv_cancel buttons with the
                                                // dialog_text_adv message. A link alone gives open
                                                // and dialog_btn_cancel with the adv_title message.
                                                builder.setNegativeButton(if (!TextUtils.isEmpty(schemeSpecificPart) && !TextUtils.isEmpty(str)) R.string.adv_cancel else R.string.dialog_btn_cancel, null)
                                                if (!TextUtils.isEmpty(schemeSpecificPart) && !TextUtils.isEmpty(str)) {
                                                    string = playerAdvDialogsController.mActivity.getString(R.string.dialog_text_adv)
                                                } else if (!TextUtils.isEmpty(schemeSpecificPart)) {
                                                    string = playerAdvDialogsController.mActivity.getString(R.string.dialog_text_adv_phone, schemeSpecificPart)
                                                }
                                                builder.setMessage(string)
                                                builder.create()
                                            }
                                            playerAdvDialogsController.mAdvDialog = create
                                        }
                                    }
                                    val alertDialog2: Dialog? = playerAdvDialogsController.mAdvDialog
                                    if (alertDialog2 != null) {
                                        // Both listeners are set before show so the show listener
                                        // also fires for this first showing.
                                        alertDialog2.setOnDismissListener(PlayerAdvDismissListener(playerAdvDialogsController))
                                        playerAdvDialogsController.mAdvDialog.setOnShowListener(PlayerAdvShowListener(playerAdvDialogsController))
                                        playerAdvDialogsController.mAdvDialog.show()
                                        val dialogsController: DialogsController? = playerAdvDialogsController.mDialogsController
                                        if (dialogsController != null) {
                                            dialogsController.registerOpened(playerAdvDialogsController.mAdvDialog, "player_go_to_adv")
                                        }
                                    } else {
                                        dialogShown = false
                                    }
                                } else {
                                    dialogShown = false
                                }
                                // mAdvDialogVisible is true only when a dialog was shown, and it
                                // blocks another dialog on later runs. A missing activity or
                                // dialog instead tells the ad listener that the dialog was
                                // cancelled.
                                playerAdvDialogsController.mAdvDialogVisible = dialogShown
                                if (!dialogShown) {
                                    playerAdvDialogsController.mPlayerAdvListener.onDialogCancelled()
                                }
                            }
                        }
                    } else {
                        val iPlayerController: IPlayerController? = playerViewPresenterImpl.mPlayerController
                        if (iPlayerController != null) {
                            iPlayerController.resumeIfNotPausedByUser(false)
                        }
                    }
                } else {
                    playerViewPresenterImpl.mAwaitingToGoToCurrentAdvOwner = true
                    playerViewPresenterImpl.openAdvLink(adv.link, adv)
                }
            }
            2 -> {
                // The service loads the watermark's local image into the cache, then shows it.
                val watermark = value2 as Watermark?
                (value0 as BaseIviPlayerService).showHideWatermark(watermark)
            }
            3 -> {
                val mobilePlayerViewPresenterImpl = value0 as MobilePlayerViewPresenterImpl
                val iContent: IContent = value1 as Content
                // value0 is the mobile presenter, value1 a Content and value2 the Video to start.
                val hasSeasons = iContent.hasSeasons()
                val video = value2 as Video
                // Season of the content that the video belongs to
                var correspondingSeason: SeasonExtraInfo? = null
                if (hasSeasons) {
                    // Null entries are skipped and the first season whose number equals
                    // video.season wins. For video.season 2 and seasons numbered 1, 2 and 3, the
                    // second entry is chosen.
                    for (season in iContent.seasons) {
                        if (season != null && season.number == video.season) {
                            correspondingSeason = season
                            break
                        }
                    }
                }
                // With a matching season, the quality choice screen opens for that season's id
                // with the PAYMENT_FROM_PLAYER context, and a FullscreenEvent with true is sent.
                // With no seasons or no match, the presenter approves watching the video directly.
                if (correspondingSeason != null) {
                    val playerAppDependencies: PlayerAppDependencies = mobilePlayerViewPresenterImpl.mPlayerAppDependencies
                    playerAppDependencies.navigator.showChooseContentQualityScreen(ChooseContentQualityInitData(correspondingSeason.season_id, ChooseContentQualityInitData.ContentType.SEASON, false, NavigationContext.PAYMENT_FROM_PLAYER))
                    playerAppDependencies.appStatesGraph.notifyEvent(FullscreenEvent(true))
                } else {
                    mobilePlayerViewPresenterImpl.onStartWatchApproved(video)
                }
            }
            4 -> {
                val playerViewPresenterImpl2 = value0 as PlayerViewPresenterImpl
                val video2 = value1 as Video
                val iPlayerController2 = value2 as IPlayerController
                // The view, if present, is reset before playback starts: mode NONE, views reset
                // and video panels hidden.
                val iPlayerView: IPlayerView? = playerViewPresenterImpl2.mPlayerView
                if (iPlayerView != null) {
                    iPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true)
                    iPlayerView.resetViews()
                    iPlayerView.hideVideoPanels()
                }
                val watchPercent = video2.getWatchPercent()
                // The last argument is true only below 100 percent: a watch percent of 40 gives
                // true, and 100 gives false.
                iPlayerController2.playContent(AppConfiguration.getAppVersion(), 26616, 923, video2, watchPercent < 100)
            }
            5 -> {
                val playerViewPresenterImpl3 = value0 as PlayerViewPresenterImpl
                val playbackType = value1 as PlaybackType
                val video3 = value2 as Video
                // Serial playback shows the compilation title together with a series title built
                // from the video and the app strings; other playback shows the video's own title.
                if (playbackType.isSerial()) {
                    playerViewPresenterImpl3.mPlayerView.applyCollectionTitle(video3.compilation.title, PlayerViewPresenterImpl.getSeriesTitle(video3, playerViewPresenterImpl3.mPlayerAppDependencies.strings))
                } else {
                    playerViewPresenterImpl3.mPlayerView.applyVideoTitle(video3.title)
                }
            }
            6 -> {
                val simplePreviewTrickPlayController = value0 as SimplePreviewTrickPlayController
                val previewLoadListener = value1 as SeekPreviewLoadListener
                val bitmap = value2 as Bitmap?
                previewLoadListener.onPreviewLoaded(BitmapDrawable(simplePreviewTrickPlayController.mContext.resources, bitmap))
            }
            else -> {
                // Any classId other than 0 to 6 lands here. value1 must be a PreviewFile and
                // value2 an optional JustLoadCallback, both handed to the persistent cache loader.
                val spritePreviewTrickPlayController = value0 as SpritePreviewTrickPlayController
                spritePreviewTrickPlayController.mPersistentCacheBitmapLoader.load(value1 as PreviewFile, value2 as JustLoadCallback?)
            }
        }
    }
}
