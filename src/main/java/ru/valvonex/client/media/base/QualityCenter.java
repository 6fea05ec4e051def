/*
 * Picks which video quality to play and builds the playback URL for it. Qualities are the six
 * entries of QualityConstants.QualityList.qualities, ordered from best at index 0 to worst at
 * index 5, so a higher index always means a lower quality. Each instance keeps a current quality
 * index. It is read lazily from preferences, with a default that depends on whether the device is
 * on Wi-Fi. setQuality changes it, saves it and notifies OnQualityChange listeners, and getUrl and
 * getCurrentFromList use it to choose among the files a content item offers.
 */
package ru.valvonex.client.media.base;

import android.text.TextUtils;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.value.IviFile;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class QualityCenter
{
  public static final int DEFAULT_WIFI_QUALITY = QualityConstants.Id.HIGH;
  public static final int DEFAULT_NONWIFI_QUALITY = QualityConstants.Id.LOW;

  /**
   * Reference frame sizes; QualityConstants compares their square against the screen area to
   * decide which qualities the device is offered.
   */
  public static final Resolution HD_1080 = new Resolution(1920, 1080);
  public static final Resolution HD_720 = new Resolution(1280, 720);
  public static final Resolution SHQ = new Resolution(1024, 576);
  public static final Resolution HQ = new Resolution(768, 432);
  public static final Resolution LQ = new Resolution (512, 288);
  public static final Resolution MQ = new Resolution(256, 144);
  public static final Resolution LMQ = new Resolution(170, 96);
  
  /**
   * Static lock, shared by all instances, around the lazy preference read in
   * getCurrentQualityNumber(int).
   */
  private static Object sync = new Object();
  private List<OnQualityChange> qualityChanges = new ArrayList<>();
  /**
   * Index into QualityList.qualities; -1 means it has not yet been loaded from preferences.
   */
  private int currentQuality = -1;
  public static Toast toast = null;
  private boolean isHLSMode = false;
  
  public static class Resolution
  {
    public int width;
    public int height;
    //cache it
    public long square;

    public Resolution(int w, int h)
    {
      width = w;
      height = h;
      // Casting one factor to long makes the product 64-bit, so large sizes cannot overflow int;
      // 1920x1080 gives 2073600.
      square = w * (long)h;
    }
  }
  
  public static class Quality extends GrandValue
  {
    public final int id;
    public final String name;
    public final String shortName;
    public String[] codes;
    public boolean isAvaliable = true;
    
    public Quality(int id, String name, String shortName, String... codes)
    {
      this.id = id;
      this.name = name;
      this.shortName = shortName;
      this.codes = codes;
    }
    
    /**
     * Equality and hash use shortName only, so availability and codes are ignored; contains()
     * below compares by id instead.
     */
    @Override
    public boolean equals(Object o)
    {
      return o instanceof Quality && ((Quality)o).shortName.equals(shortName);
    }

    @Override
    public int hashCode()
    {
      return shortName.hashCode();
    }

    @Override
    public String toString()
    {
      return name + " Is available: " + isAvaliable;
    }

  }
  
  public interface OnQualityChange
  {
    public void onQualityChange();
  }
  
  public QualityCenter()
  {
    // Stored value or connection-based default; on Wi-Fi this value is kept unchanged.
    currentQuality = getCurrentQualityNumber();
    L.d("Current quality: ", currentQuality);
    
    //for wifi connections always use current stored settings
    if(!BaseUtils.isConnectedWifi(Presenter.getInst().getApplicationContext()))
    {
      //for mobile connections use first available quality
      for (int i = DEFAULT_NONWIFI_QUALITY; i < QualityConstants.QualityList.QUALITY_COUNT; i++)
      {
        // Off Wi-Fi the loaded choice is replaced, but not saved, by the first available quality
        // from LOW (index 4) downward: LOW if the screen allows it, else MOBILE. If neither is
        // available the loaded value stays.
        if (QualityConstants.QualityList.qualities[i].isAvaliable)
        {
          currentQuality = i;
          L.d("Current quality for non Wifi: ", currentQuality);
          break;
        }
      }
    }
  }
  
  /**
   * The first file with a non-empty content_format decides the mode by its HLS prefix; if the
   * array is empty or every format is empty, the previous mode is kept.
   */
  public void checkHLSMode(IviFile[] list)
  {
    for (IviFile file : list)
    {
      if (!TextUtils.isEmpty(file.content_format))
      {
        isHLSMode = file.content_format.startsWith(QualityConstants.Prefix.HLS);
        break;
      }
    }
  }

  /**
   * Fixed MP4 tokens from HD720 down to MOBILE, best first, regardless of device availability.
   */
  public static List<String> getQualityArray()
  {
    final List<String> qualities = new ArrayList<>();
    qualities.add(IviFile.Mp4.HD720.Token);
    qualities.add(IviFile.Mp4.SUPER_HQ.Token);
    qualities.add(IviFile.Mp4.HIGH.Token);
    qualities.add(IviFile.Mp4.LOW.Token);
    qualities.add(IviFile.Mp4.MOBILE.Token);
    return qualities;
  }

  /**
   * Returns the available qualities in table order, best first; without Wi-Fi the two HD entries
   * are dropped too.
   */
  public static ArrayList<Quality> getMaxAvailableQualities()
  {
    ArrayList<Quality> list = new ArrayList<>();
    for (Quality q : QualityConstants.QualityList.qualities)
    {
      if (q.isAvaliable)
        list.add(q);
    }
    
    //HD qualities are not offered without wifi
    if (!BaseUtils.isConnectedWifi(Presenter.getInst().getApplicationContext()))
    {
      // Iterator.remove is used because removing through the list inside a for-each loop would
      // throw ConcurrentModificationException.
      Iterator<Quality> it = list.iterator();
      while (it.hasNext())
      {
        Quality q = it.next();
        if (q.id == QualityConstants.Id.HD1080 || q.id == QualityConstants.Id.HD720)
          it.remove();
      }
    }
    return list;
  }

  /**
   * Prefixes are tested in the order HLS, MP4, WIDEVINE; content_format must not be null.
   */
  public static IviFile.ContentType getContentType(IviFile file)
  {
    return file.content_format.startsWith(QualityConstants.Prefix.HLS) ? IviFile.ContentType.HLS_VCAS :
            file.content_format.startsWith(QualityConstants.Prefix.MP4) ? IviFile.ContentType.MP4 :
            file.content_format.startsWith(QualityConstants.Prefix.WVM) ? IviFile.ContentType.WIDEVINE : IviFile.ContentType.UNKNOWN;
  }
  
  public static interface IQualityPriority
  {
    public IviFile choosePrior(List<IviFile> list);
  }
  
  public static List<String> getQualityNames(IviFile[] files)
  {
    List<String> names = new ArrayList<>();
    List<Quality> list = getQualityList(files);
    
    for(Quality q: list)
      names.add(q.name);
    
    return names;
  }
  
  /**
   * Each available quality is added once, in table order, if the content_format of any filtered
   * file ends with one of its codes. A null array gives an empty list. Matching here is by
   * case-sensitive suffix, unlike getFileOfQuality.
   */
  public static List<Quality> getQualityList(IviFile[] files)
  {
    List<Quality> list = new ArrayList<>();
    if(files != null)
    {
      files = new CommonFileFilter().filter(files);
      for (Quality q : QualityConstants.QualityList.qualities)
      {
        if(!q.isAvaliable) continue;
        file_loop:
        for (IviFile file : files)
        {
          for (final String s : q.codes)
          {
            if (file.content_format.endsWith(s))
            {
              list.add(q);
              // The labeled break leaves both inner loops, so a quality is listed once even when
              // several files match it.
              break file_loop;
            }
          }
        }
      }
    }
    return list;
  }
  
  @Deprecated
  public int getIndex(List<Quality> files)
  {
    return 0;
  }

  /**
   * Matches by id, not by Quality.equals.
   */
  private static boolean contains(final List<Quality> files, final Quality search)
  {
    boolean found = false;
    for(final Quality file : files)
    {
      if(search.id == file.id)
      {
        found = true; break;
      }
    }
    return found;
  }
  
  /**
   * Returns the current quality if files contains it. Otherwise it moves currentQuality to the
   * nearest available quality in files, trying lower qualities first and then higher ones, and
   * falls back to a new MOBILE Quality when nothing matches. Example: current 1 (HD720) with files
   * holding ids 3 and 4 stops the first loop at 3 and returns HIGH.
   */
  public Quality getCurrentFromList(final List<Quality> files)
  {
	  L.dTag("WVM", "getCurrentFromList");

    final int qualityNumber = getCurrentQualityNumber();
    if (!contains(files, QualityConstants.QualityList.qualities[qualityNumber]))
    { 
      for(int i = qualityNumber; i < QualityConstants.QualityList.QUALITY_COUNT; i++)
      {
        final Quality q = QualityConstants.QualityList.qualities[i];
        if(q.isAvaliable && contains(files, q))
        {
          currentQuality = i;
          L.dTag("WVM", "Change current quality to ", currentQuality);
          return q;
        }
      }
      
      // Reached only when nothing at or below the current quality matched; currentQuality still
      // equals qualityNumber here, so this scans from it toward index 0.
      for(int i = currentQuality; i >=0; i--)
      {
        final Quality q = QualityConstants.QualityList.qualities[i];
        if(q.isAvaliable && contains(files, q))
        {
          currentQuality = i;
          L.dTag("WVM", "Change current quality to ", currentQuality);
          return q;
        }
      } 
      
      // This fallback is a fresh object outside the table and does not change currentQuality.
      return new Quality(QualityConstants.Id.MOBILE, QualityConstants.Name.MOBILE, "mobile", IviFile.HlsVcas.MOBILE.Token, IviFile.Mp4.MOBILE.Token);
    }
    else
    {
    	L.dTag("WVM", "Current quality ", currentQuality, " is presented in list of content qualities");
    	
    	return QualityConstants.QualityList.qualities[qualityNumber];
    }
  }

  /**
   * Walks from the current quality toward lower ones and returns the position in list of the first
   * quality name found there, or -1. Qualities better than the current one are never matched.
   */
  public int getIndexFromNames(List<String> list)
  {
    for(int i = currentQuality; i< QualityConstants.QualityList.qualities.length; i++)
    {
      String s = QualityConstants.QualityList.qualities[i].name;
      for(int j = 0; j< list.size(); j++)
      {
        if(s.equals(list.get(j)))
          return j;
      }
    }
    return -1;
  }
  
  /**
   * Clamps an index past the table to the last, lowest quality before reading it; this does not
   * trigger the lazy preference load.
   */
  public Quality getCurrentQuality()
  {
    if (QualityConstants.QualityList.QUALITY_COUNT <= currentQuality)
    {
      currentQuality = QualityConstants.QualityList.QUALITY_COUNT - 1;
      L.d("Current quality: ", currentQuality);
    }
    Quality q = QualityConstants.QualityList.qualities[currentQuality];
    L.e("Current quality : ", q.name);
    return q;
  }
  
  /**
   * Returns null instead of throwing for an index outside the table.
   */
  public Quality getQuality(int qualityNumber)
  {
    Quality q = null;
    try
    {
      q = QualityConstants.QualityList.qualities[qualityNumber];
    }
    catch (Exception e)
    {
    }
    return q;
  }

  @Deprecated
  public synchronized void setQuantity(String shortName)
  {
    setQuality(shortName);
  }
  
  /**
   * Unknown names are ignored. Otherwise the index is stored, saved under "pref_current_quality",
   * and listeners are called synchronously in the order they were added.
   */
  public synchronized void setQuality(String shortName)
  {
    int quality = getQualityId(shortName);
    if(quality != -1)
    {
      currentQuality = quality;
      L.d("Current quality: ", currentQuality);
      PreferencesManager.getInst().put("pref_current_quality", currentQuality);
      for(OnQualityChange l: qualityChanges)
        l.onQualityChange();
    }
  }
  
  /**
   * qualityId must be a table index from 0 to 5, or the array access throws; an unavailable
   * quality is ignored and nobody is notified.
   */
  public synchronized void setQuality(int qualityId)
  {
    if(QualityConstants.QualityList.qualities[qualityId].isAvaliable)
    {
      currentQuality = qualityId;
      L.d("Current quality: ", currentQuality);
      PreferencesManager.getInst().put("pref_current_quality", currentQuality);
      for(OnQualityChange l: qualityChanges)
        l.onQualityChange();
    }
  }
  
  /**
   * Compares the argument against name, the display string, and not against shortName; returns -1
   * when nothing matches.
   */
  private int getQualityId(String shortName)
  {
    for (Quality q : QualityConstants.QualityList.qualities)
    {
      if(q.name.equals(shortName))
        return q.id;
    }
    
    return -1;
  }
  
  public VideoUrl getUrl(IviFile[] files, boolean isAvd)
  {
    return getUrl(files, QualityCenter.this.getCurrentQualityNumber(), isAvd);
  }
  
  public VideoUrl getUrl(IviFile[] files, int quality, boolean isAvd)
  {
    return getUrl(files, quality, isAvd, true);
  }

  /**
   * Finds a URL's quality by whether its type ends with a shortName, scanning best first; returns
   * null if none does.
   */
  @Deprecated
  public static Quality getQuality(VideoUrl url)
  {
    for (Quality q : QualityConstants.QualityList.qualities)
      if (url.type.endsWith(q.shortName))
        return q;

    return null;
  }
  
  /**
   * Returns a URL for the first available quality that has a matching file, starting at
   * initQuality and wrapping around the table, or null. Example: initQuality 4 tries 4, 5, 0, 1,
   * 2, 3 in that order.
   */
  public VideoUrl getUrl(IviFile[] files, int initQuality, boolean isAvd, boolean checkNextQualities)
  {
    // Build flags can emulate automatic quality decrease or slow internet; then a fixed HIGH-type
    // MP4 URL is returned instead of a real file. The decrease case does this only while the
    // player's decrease counter is still zero.
    if((BaseBuildConfiguration.emulateQualityAutodecrease && IviMediaPleer.countOfDecreases == 0) || BaseBuildConfiguration.emulateVerySlowInternet)
    {
      IviMediaPleer.countOfDecreases++;
      VideoUrl url = new VideoUrl();
      url.url = "http://er.ru/hello.mp4";
      url.type = IviFile.Mp4.HIGH.Token;
      return url;
    }
    
    L.d("Current quality: ", currentQuality, " Quality from parameter: ", initQuality);
    L.d("Quality count: ", QualityConstants.QualityList.QUALITY_COUNT);
    // -1 means use the instance's current quality.
    if(initQuality == -1)
      initQuality = currentQuality;
    // With checkNextQualities false, an out-of-range start gives null; with true, the modulo below
    // wraps it into range.
    if(!checkNextQualities && initQuality >= QualityConstants.QualityList.QUALITY_COUNT)
      return null;
    
    files = new CommonFileFilter().filter(files);

    L.dTag("WVM", "Files of current content type:");
    for(IviFile f: files)
    {
      L.dTag("WVM", f.content_format, " - ", f.url);
    }
    
    for (int i = 0; i < QualityConstants.QualityList.QUALITY_COUNT; i++)
    {
      int nextQuality = (initQuality + i) % QualityConstants.QualityList.QUALITY_COUNT;
      Quality q = QualityConstants.QualityList.qualities[nextQuality];
      if (!q.isAvaliable)
      {
    	  L.dTag("WVM", "Quality ", q.id, " is not available on device");
    	  continue;
      }
      
      IviFile f = getFileOfQuality(files, q);
      if(f != null)
        return createVideoUrl(f, isAvd);
    }
    
    return null;
  }
  
  /**
   * Returns the first file, in array order, whose content_format equals one of the quality's codes
   * ignoring case; returns null if none does.
   */
  public static IviFile getFileOfQuality(IviFile[] files, Quality q)
  {
    for (final IviFile file : files)
      for (final String s : q.codes)
        if (file.content_format.equalsIgnoreCase(s))
        {
          return file;
        }
          
    return null;
  }

  private static VideoUrl createVideoUrl(final IviFile file, final boolean isAvd)
  {
    VideoUrl videoUrl = new VideoUrl();
    videoUrl.isLocalStorage = file.isLocalStorage;
    videoUrl.type = file.content_format;
    // Reuses the file's session id when present, otherwise has the file generate one.
    videoUrl.sessionId = file.sessionId != null ? file.sessionId : file.generateSession();
    // Ad files and locally stored files keep their URL as it is; other files get the session id
    // appended as the sessionID query parameter.
    videoUrl.url = (isAvd || file.isLocalStorage) ? file.url : (file.url + "?sessionID=" + videoUrl.sessionId);
    return videoUrl;
  }
  
  public int getCurrentQualityNumber()
  {
    final int defaultQuality = getDefaultQuality();
    final int qualityNumber = getCurrentQualityNumber(defaultQuality);

    return qualityNumber;
  }

  /**
   * Wi-Fi gives HIGH (3); any other connection gives LOW (4).
   */
  public static int getDefaultQuality() {
    return BaseUtils.isConnectedWifi(Presenter.getInst().getApplicationContext()) ? DEFAULT_WIFI_QUALITY : DEFAULT_NONWIFI_QUALITY;
  }

  /**
   * Preferences are read only while currentQuality is -1, with defaultValue as the fallback;
   * afterwards defaultValue is ignored.
   */
  public int getCurrentQualityNumber(int defaultValue)
  {
    L.d("Current quality: ", currentQuality);
    
    if(currentQuality == -1)
      synchronized (sync)
      {
        currentQuality = PreferencesManager.getInst().get("pref_current_quality", defaultValue);
        L.d("Current quality: ", currentQuality);
      }
    
    return currentQuality;
  }
  
  /**
   * A higher index is a lower quality, so this adds one; the result can pass the last index, so 5
   * gives 6.
   */
  public int getLowerQualityThan(int qualityNumber)
  {
    return qualityNumber + 1;
  }
  
  /**
   * The same listener added twice is called twice.
   */
  public void addOnQualityChange(OnQualityChange a)
  {
    qualityChanges.add(a);
  }
  
  public void removeOnQualityChange(OnQualityChange a)
  {
    qualityChanges.remove(a);
  }

  public String generateSessionID(final String videoID)
  {
    return videoID;
  }
}
