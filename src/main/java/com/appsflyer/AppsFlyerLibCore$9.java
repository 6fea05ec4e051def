/*
 * Merges key/value pairs into a shared attribution map and passes that map, as a JSON string under
 * "deeplinkAttribution", to AppsFlyerLibCore.access$9700 with a weakly held Context. ɩ merges,
 * saves, then hands the map to access$9200; ı saves the unmerged map and forwards its message to
 * г.onAttributionFailure.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibCore$9
  implements aa.a
{
  /**
   * The constructor's map is stored by reference, so merges in ɩ also change the caller's map.
   */
  private Map attributionData;
  private WeakReference contextRef;
  
  AppsFlyerLibCore$9(Map paramMap, WeakReference paramWeakReference)
  {
    this.attributionData = paramMap;
    this.contextRef = paramWeakReference;
  }
  
  @Override
  public final void ı(String paramString)
  {
    // If г is null, nothing runs, not even the save.
    if (AppsFlyerLibCore.г != null)
    {
      saveDeeplinkAttribution(this.attributionData);
      StringBuilder localStringBuilder = new StringBuilder("Calling onAttributionFailure with:\n");
      localStringBuilder.append(paramString);
      AFLogger.afDebugLog(localStringBuilder.toString());
      AppsFlyerLibCore.г.onAttributionFailure(paramString);
    }
  }
  
  @Override
  public final void ɩ(Map<String, String> paramMap)
  {
    // Incoming values overwrite equal keys: {a=1} merged with {a=2, b=3} becomes {a=2, b=3}.
    Iterator localIterator = paramMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      this.attributionData.put(str, paramMap.get(str));
    }
    saveDeeplinkAttribution(this.attributionData);
    AppsFlyerLibCore.access$9200(this.attributionData);
  }
  
  // Persists the merged attribution data as JSON while the context is still alive.
  private void saveDeeplinkAttribution(Map paramMap)
  {
    WeakReference localWeakReference = this.contextRef;
    // Once the Context has been cleared, the save is skipped without error.
    if (localWeakReference.get() != null)
    {
      String str = new JSONObject(paramMap).toString();
      AppsFlyerLibCore.access$9700((Context)this.contextRef.get(), "deeplinkAttribution", str);
    }
  }
}
