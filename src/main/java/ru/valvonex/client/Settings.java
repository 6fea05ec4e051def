/*
 * Gathers fixed app constants together with two helper objects: one resolves cache folder paths on
 * external storage, the other builds server addresses and returns a username and password. Both
 * helpers are created with each Settings instance, so creating one also tries to place the
 * .nomedia marker in the cache root.
 */
package ru.valvonex.client;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class Settings {
    
    public static final String GA_ID = "GA_ID_PLACEHOLDER";
    public static final boolean DEBUG = false;
    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes.
     */
    public static final int MAX_CACHE_SIZE = 15 * 1024 * 1024;
    
    private CacheSettings cache = new CacheSettings();
    private ConnectionSettings connection = new ConnectionSettings();
    
    public CacheSettings Cache() {
        return cache;
    }
    
    public ConnectionSettings Connection() {
        return connection;
    }
    @SuppressWarnings("unused")
    public class CacheSettings {
        
        private static final String IMAGE_CACHE_FOLDER = "images";
        private String cacheFolderName = "/Android/data/ru.valvonex.client/files/";

        /**
         * The file is opened in append mode, so an existing marker is left as it is. The folder is
         * not created here, so if it is missing the open fails, the exception is ignored and no
         * marker is written.
         */
        public CacheSettings() {
            try {
                // keeps media scanners out of the cache folder
                final String fileName = getRootCacheFolder() + "/.nomedia";
                FileOutputStream s = new FileOutputStream(fileName, true);
                s.close();
            }
            catch (Exception e) {
                // ignore
            }
        }
        
        private File getCache() {
            return new File(Environment.getExternalStorageDirectory(), cacheFolderName);
        }
        
        /**
         * Resolves to the images subfolder of the cache root. BaseImageContentHandler.CACHE points
         * to the same folder but builds its path separately, so the two paths must change
         * together.
         */
        public String getImageCache() {
            return new File(getCache(), IMAGE_CACHE_FOLDER).getAbsolutePath();
        }
        
        private String getRootCacheFolder() {
            return getCache().getAbsolutePath();
        }
        
    }
    
    
    public class ConnectionSettings {
        public static final String advStatisticUrl = "http://advstat.vodsite.example/";
        public static final String advImageUrl = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=173974&bt=38&pz=0&rnd=1613360368";
        public static final String advImageLink = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=173974&bt=38&pz=0&rnd=1613360368";
        public static final String daApiUrl = "http://api.digitalaccess.ru/api/json/";
        public static final String siteId = "104";
        public static final String daUsername = "DA_USERNAME_PLACEHOLDER";
        public static final String daPassword = "DA_PASSWORD_PLACEHOLDER";
        
        private String shareUriBase = "http://www.vodsite.example/video/view/?id=";
        private String specialMobileLink = "http://www.vodsite.example/special/mobile/";
        private String uriBase = "http://www.vodsite.example/mobileapi/";
        private String imageUriBase = "";
        private String username = "USERNAME_PLACEHOLDER";
        private String password = "PASSWORD_PLACEHOLDER";
        
        public ConnectionSettings() {
        }
        
        /**
         * Plain concatenation onto a base that ends in a slash. A query q gives uriBase + q with
         * no separator added, so the query should not start with a slash.
         */
        public String getUriForQuery(String query) {
            return uriBase + query;
        }
        
        public String getImageUriForImage(String imagePath) {
            return imageUriBase + imagePath;
        }
        
        /**
         * An id of 42 gives the share base followed by 42; a negative id keeps its minus sign.
         */
        public String getShareUriForVideo(int videoId) {
            return shareUriBase + Integer.toString(videoId);
        }

        public String getSpecialMobileLink() {
            return specialMobileLink;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
