package ru.valvonex.download.offlinecatalog;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;

import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.user.User;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.secure.CryptTools;

/**
 * The offline catalogue's licence renewal (OfflineCatalogModule sets it): each downloaded file's
 * licence is renewed through DrmLicenseRetriever.updateLicenseForFile with the app version and user
 * the provider gives, and the files whose new key was stored go to the callback.
 */
public final class FilesDrmLicenseUpdater implements DrmLicenseUpdater {

    /** What the renewal needs from the app at the time it runs. */
    public interface DependenciesProvider {
        int appVersion();

        User user();
    }

    private final Context mContext;
    private final VideoCacheProvider mVideoCacheProvider;
    private final DependenciesProvider mDependencies;

    /** The ab-test manager the module hands in takes no part in the renewal. */
    public FilesDrmLicenseUpdater(Context context, AbTestsManager abTestsManager, VideoCacheProvider videoCacheProvider,
                                  DependenciesProvider dependencies) {
        mContext = context;
        mVideoCacheProvider = videoCacheProvider;
        mDependencies = dependencies;
    }

    @Override
    public void updateSync(Collection<OfflineFile> files, OnFileUpdated callback) {
        final SharedPreferences preferences = CryptTools.getSharedPreferences(mContext);
        final int appVersion = mDependencies.appVersion();
        final User user = mDependencies.user();
        for (final OfflineFile file : files) {
            if (DrmLicenseRetriever.updateLicenseForFile(mContext, appVersion, user, preferences, file, mVideoCacheProvider, false)) {
                callback.onUpdated(file);
            }
        }
    }
}
