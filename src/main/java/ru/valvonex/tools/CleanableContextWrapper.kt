/*
 * Forwards Context calls to a replaceable, nullable delegate held in the public context property,
 * so a holder can set it to null and drop the reference to an activity or application. Each
 * override passes its arguments unchanged to the matching overload on context. After context
 * becomes null, calls that return objects give null, boolean calls give false, int calls give -1
 * and calls with no result do nothing, so the wrapper itself never fails on a cleared delegate.
 * Assigning context again sends later calls to the new delegate.
 */
package ru.valvonex.tools

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabase.CursorFactory
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.UserHandle
import android.view.Display

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executor

/**
 * Обертка для контекста акктивити/аппликеиона.
 * Дает возможность в последствии занулить ссылку на контекст, ушедший в leak
 *
 * It extends ContextWrapper (with no base) rather than Context, so the platform's hidden abstract
 * members have bodies; every public member is overridden below and goes to context.
 */
class CleanableContextWrapper(var context: Context?) : android.content.ContextWrapper(null) {
    /**
     * Permission checks answer -1, the value of PackageManager.PERMISSION_DENIED, once context is
     * null, so a cleared wrapper reports every such check as denied.
     */
    override fun checkUriPermission(uri: Uri?, pid: Int, uid: Int, modeFlags: Int): Int = context?.checkUriPermission(uri, pid, uid, modeFlags) ?: -1
    override fun enforceUriPermission(uri: Uri?, pid: Int, uid: Int, modeFlags: Int, message: String?) {
        // With context null this returns without throwing, whereas the platform's enforce methods
        // throw SecurityException when a permission is missing; the same holds for every enforce
        // override below.
        context?.enforceUriPermission(uri, pid, uid, modeFlags, message)
    }

    /**
     * Yields null instead of a database when context is null, so callers that dereference the
     * result must handle that case.
     */
    override fun openOrCreateDatabase(name: String?, mode: Int, factory: CursorFactory?): SQLiteDatabase? = context?.openOrCreateDatabase(name, mode, factory)
    /**
     * With a delegate present, a null result already means no sticky broadcast matched, so after
     * clearing a caller cannot tell the two apart, and the receiver is not registered at all.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? = context?.registerReceiver(receiver, filter)
    override fun revokeUriPermission(uri: Uri?, modeFlags: Int) {
        context?.revokeUriPermission(uri, modeFlags)
    }

    /**
     * Calls with no result are dropped silently after clearing; the intent is not kept for a later
     * delegate.
     */
    override fun sendBroadcast(intent: Intent?) {
        context?.sendBroadcast(intent)
    }

    override fun sendBroadcastAsUser(intent: Intent?, user: UserHandle?) {
        context?.sendBroadcastAsUser(intent, user)
    }

    override fun sendOrderedBroadcast(intent: Intent?, receiverPermission: String?) {
        context?.sendOrderedBroadcast(intent, receiverPermission)
    }

    override fun setWallpaper(bitmap: Bitmap?) {
        context?.setWallpaper(bitmap)
    }

    override fun startActivities(intents: Array<out Intent?>?) {
        context?.startActivities(intents)
    }

    override fun startActivity(intent: Intent?) {
        context?.startActivity(intent)
    }

    override fun startIntentSender(intent: IntentSender?, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int) {
        context?.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags)
    }

    /**
     * The elvis operator on the next line applies to the whole safe call, so -1 comes back only
     * when context is null and otherwise the delegate's own answer is returned.
     */
    override fun checkUriPermission(uri: Uri?, readPermission: String?, writePermission: String?, pid: Int, uid: Int, modeFlags: Int): Int = context?.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags)
            ?: -1

    override fun enforceUriPermission(uri: Uri?, readPermission: String?, writePermission: String?, pid: Int, uid: Int, modeFlags: Int, message: String?) {
        context?.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message)
    }

    override fun openOrCreateDatabase(name: String?, mode: Int, factory: CursorFactory?, errorHandler: DatabaseErrorHandler?): SQLiteDatabase? = context?.openOrCreateDatabase(name, mode, factory, errorHandler)
    /**
     * The flags overload forwards flags unchanged; each registerReceiver overload goes to the same
     * overload on the delegate, so the caller's choice of overload is kept.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent? = context?.registerReceiver(receiver, filter, flags)
    override fun revokeUriPermission(toPackage: String?, uri: Uri?, modeFlags: Int) {
        context?.revokeUriPermission(toPackage, uri, modeFlags)
    }

    override fun sendBroadcast(intent: Intent?, receiverPermission: String?) {
        context?.sendBroadcast(intent, receiverPermission)
    }

    override fun sendBroadcastAsUser(intent: Intent?, user: UserHandle?, receiverPermission: String?) {
        context?.sendBroadcastAsUser(intent, user, receiverPermission)
    }

    /**
     * The delegate receives the same resultReceiver and scheduler; if context is null,
     * resultReceiver is never called, so code waiting for the ordered result gets nothing.
     */
    override fun sendOrderedBroadcast(intent: Intent?, receiverPermission: String?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        context?.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    override fun setWallpaper(data: InputStream?) {
        context?.setWallpaper(data)
    }

    override fun startActivities(intents: Array<out Intent?>?, options: Bundle?) {
        context?.startActivities(intents, options)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        context?.startActivity(intent, options)
    }

    override fun startIntentSender(intent: IntentSender?, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?) {
        context?.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, broadcastPermission: String?, scheduler: Handler?): Intent? = context?.registerReceiver(receiver, filter, broadcastPermission, scheduler)
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, broadcastPermission: String?, scheduler: Handler?, flags: Int): Intent? = context?.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)
    /**
     * After clearing, false comes back, the service is not bound and conn gets no callback.
     */
    override fun bindService(service: Intent?, conn: ServiceConnection, flags: Int): Boolean = context?.bindService(service, conn, flags) ?: false
    override fun checkCallingOrSelfPermission(permission: String): Int = context?.checkCallingOrSelfPermission(permission) ?: -1
    override fun checkCallingOrSelfUriPermission(uri: Uri?, modeFlags: Int): Int = context?.checkCallingOrSelfUriPermission(uri, modeFlags) ?: -1
    override fun checkCallingPermission(permission: String): Int = context?.checkCallingPermission(permission) ?: -1
    override fun checkCallingUriPermission(uri: Uri?, modeFlags: Int): Int = context?.checkCallingUriPermission(uri, modeFlags) ?: -1
    override fun checkPermission(permission: String, pid: Int, uid: Int): Int = context?.checkPermission(permission, pid, uid) ?: -1
    override fun checkSelfPermission(permission: String): Int = context?.checkSelfPermission(permission) ?: -1
    override fun clearWallpaper() {
        context?.clearWallpaper()
    }

    /**
     * The returned context is the delegate's own, not wrapped, so holding it keeps the underlying
     * context reachable after this wrapper's context is set to null; the same applies to the other
     * create methods.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context? = context?.createConfigurationContext(overrideConfiguration)
    override fun createContextForSplit(splitName: String?): Context? = context?.createContextForSplit(splitName)
    override fun createDeviceProtectedStorageContext(): Context? = context?.createDeviceProtectedStorageContext()
    override fun createDisplayContext(display: Display): Context? = context?.createDisplayContext(display)
    override fun createPackageContext(packageName: String?, flags: Int): Context? = context?.createPackageContext(packageName, flags)
    override fun databaseList(): Array<String>? = context?.databaseList()
    /**
     * Delete methods report false both when nothing was deleted and when context is null.
     */
    override fun deleteDatabase(name: String?): Boolean = context?.deleteDatabase(name) ?: false
    override fun deleteFile(name: String?): Boolean = context?.deleteFile(name) ?: false
    override fun deleteSharedPreferences(name: String?): Boolean = context?.deleteSharedPreferences(name) ?: false
    override fun enforceCallingOrSelfPermission(permission: String, message: String?) {
        context?.enforceCallingOrSelfPermission(permission, message)
    }

    override fun enforceCallingOrSelfUriPermission(uri: Uri?, modeFlags: Int, message: String?) {
        context?.enforceCallingOrSelfUriPermission(uri, modeFlags, message)
    }

    override fun enforceCallingPermission(permission: String, message: String?) {
        context?.enforceCallingPermission(permission, message)
    }

    override fun enforceCallingUriPermission(uri: Uri?, modeFlags: Int, message: String?) {
        context?.enforceCallingUriPermission(uri, modeFlags, message)
    }

    override fun enforcePermission(permission: String, pid: Int, uid: Int, message: String?) {
        context?.enforcePermission(permission, pid, uid, message)
    }

    override fun fileList(): Array<String>? = context?.fileList()
    /**
     * Returns the delegate's application context directly rather than a wrapper, so that reference
     * is not cleared when context is.
     */
    override fun getApplicationContext(): Context? = context?.applicationContext
    override fun getApplicationInfo(): ApplicationInfo? = context?.applicationInfo
    /**
     * Returns context itself, not the null base given to the ContextWrapper constructor, so code
     * that unwraps base contexts reaches the delegate, or null after clearing.
     */
    override fun getBaseContext(): Context? = context
    override fun getMainExecutor(): Executor? = context?.mainExecutor
    override fun getAttributionTag(): String? = context?.attributionTag
    override fun getAssets(): AssetManager? = context?.assets
    /**
     * Directory getters return null after clearing, including those such as getFilesDir whose
     * platform versions are declared non-null.
     */
    override fun getCacheDir(): File? = context?.cacheDir
    override fun getClassLoader(): ClassLoader? = context?.classLoader
    override fun getCodeCacheDir(): File? = context?.codeCacheDir
    override fun getContentResolver(): ContentResolver? = context?.contentResolver
    override fun getDataDir(): File? = context?.dataDir
    override fun getDatabasePath(name: String?): File? = context?.getDatabasePath(name)
    override fun getDir(name: String?, mode: Int): File? = context?.getDir(name, mode)
    override fun getExternalCacheDir(): File? = context?.externalCacheDir
    override fun getExternalCacheDirs(): Array<out File>? = context?.externalCacheDirs
    override fun getExternalFilesDir(type: String?): File? = context?.getExternalFilesDir(type)
    override fun getExternalFilesDirs(type: String?): Array<out File>? = context?.getExternalFilesDirs(type)
    override fun getExternalMediaDirs(): Array<out File>? = context?.externalMediaDirs
    override fun getFileStreamPath(name: String?): File? = context?.getFileStreamPath(name)
    override fun getFilesDir(): File? = context?.filesDir
    override fun getMainLooper(): Looper? = context?.mainLooper
    override fun getNoBackupFilesDir(): File? = context?.noBackupFilesDir
    override fun getObbDir(): File? = context?.obbDir
    override fun getObbDirs(): Array<out File>? = context?.obbDirs
    override fun getPackageCodePath(): String? = context?.packageCodePath
    override fun getPackageManager(): PackageManager? = context?.packageManager
    override fun getPackageName(): String? = context?.packageName
    override fun getPackageResourcePath(): String? = context?.packageResourcePath
    override fun getResources(): Resources? = context?.resources
    override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences? = context?.getSharedPreferences(name, mode)
    /**
     * Null is also what the platform returns for an unknown service name, so callers cannot tell
     * that case from a cleared wrapper.
     */
    override fun getSystemService(name: String?): Any? = context?.getSystemService(name)
    override fun getSystemServiceName(serviceClass: Class<*>?): String? = context?.getSystemServiceName(serviceClass)
    /**
     * getTheme and setTheme both act on the delegate, so a theme set before clearing stays with
     * the old delegate and is not carried over to a new context.
     */
    override fun getTheme(): Resources.Theme? = context?.theme
    override fun getWallpaper(): Drawable? = context?.wallpaper
    /**
     * Minimum wallpaper sizes come back as -1 when context is null, a value no pixel size can
     * take, so callers can test for it.
     */
    override fun getWallpaperDesiredMinimumHeight(): Int = context?.wallpaperDesiredMinimumHeight ?: -1
    override fun getWallpaperDesiredMinimumWidth(): Int = context?.wallpaperDesiredMinimumWidth ?: -1
    override fun grantUriPermission(toPackage: String?, uri: Uri?, modeFlags: Int) {
        context?.grantUriPermission(toPackage, uri, modeFlags)
    }

    /**
     * Returns false after clearing, the same answer a context on credential-protected storage
     * gives.
     */
    override fun isDeviceProtectedStorage(): Boolean = context?.isDeviceProtectedStorage ?: false
    override fun moveDatabaseFrom(sourceContext: Context?, name: String?): Boolean = context?.moveDatabaseFrom(sourceContext, name) ?: false
    override fun moveSharedPreferencesFrom(sourceContext: Context?, name: String?): Boolean = context?.moveSharedPreferencesFrom(sourceContext, name) ?: false
    /**
     * With a delegate, a missing file throws FileNotFoundException; with context null there is no
     * exception and the result is null, so callers must handle both.
     */
    override fun openFileInput(name: String?): FileInputStream? = context?.openFileInput(name)
    override fun openFileOutput(name: String?, mode: Int): FileOutputStream? = context?.openFileOutput(name, mode)
    override fun peekWallpaper(): Drawable? = context?.peekWallpaper()
    override fun removeStickyBroadcast(intent: Intent?) {
        context?.removeStickyBroadcast(intent)
    }

    override fun removeStickyBroadcastAsUser(intent: Intent?, user: UserHandle?) {
        context?.removeStickyBroadcastAsUser(intent, user)
    }

    override fun sendOrderedBroadcastAsUser(intent: Intent?, user: UserHandle?, receiverPermission: String?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        context?.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    /**
     * Sticky broadcasts are not sent at all after clearing, so a later receiver registration gets
     * no sticky intent from this call.
     */
    override fun sendStickyBroadcast(intent: Intent?) {
        context?.sendStickyBroadcast(intent)
    }

    override fun sendStickyBroadcastAsUser(intent: Intent?, user: UserHandle?) {
        context?.sendStickyBroadcastAsUser(intent, user)
    }

    override fun sendStickyOrderedBroadcast(intent: Intent?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        context?.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    override fun sendStickyOrderedBroadcastAsUser(intent: Intent?, user: UserHandle?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        context?.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    override fun setTheme(resid: Int) {
        context?.setTheme(resid)
    }

    override fun startForegroundService(service: Intent?): ComponentName? = context?.startForegroundService(service)
    override fun startInstrumentation(className: ComponentName?, profileFile: String?, arguments: Bundle?): Boolean = context?.startInstrumentation(className, profileFile, arguments) ?: false
    /**
     * Returns null after clearing, the same value the platform gives when no matching service
     * exists, so a null result can mean either.
     */
    override fun startService(service: Intent?): ComponentName? = context?.startService(service)
    /**
     * Returns false when cleared, the same answer as when no matching service was running.
     */
    override fun stopService(name: Intent?): Boolean = context?.stopService(name) ?: false
    override fun unbindService(conn: ServiceConnection?) {
        context?.unbindService(conn)
    }

    /**
     * With a delegate, unregistering a receiver that is not registered throws
     * IllegalArgumentException; after clearing this call does nothing, so a receiver registered
     * before clearing stays registered with the old context.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        context?.unregisterReceiver(receiver)
    }

}
