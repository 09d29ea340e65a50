/*
 * Loads the /online_ads.json resource once, on first use, and keeps it in a static JSONObject that
 * every accessor reads. If the JSON is malformed, an empty object is cached instead. Lookups use
 * the opt* getters, so a missing key gives an empty string, 0 or null rather than an exception. Ad
 * entries are found by scanning the "ads" array for the entry whose "qqX" value equals the
 * requested id.
 */
package android.arch.lifecycle.livedata.core;

import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineAdsSettings {
    private static JSONObject json;

    private static JSONObject settings() {
        if (json == null) {
            try {
                // The "\\A" delimiter matches only at the start of input, so next() returns the
                // whole resource as a single token.
                json = new JSONObject(new Scanner(OnlineAdsSettings.class.getResourceAsStream("/online_ads.json")).useDelimiter("\\A").next());
            } catch (JSONException e) {
                e.printStackTrace();
                // Caching an empty object means a parse failure is not retried, and later lookups
                // fall back to their defaults.
                json = new JSONObject();
            }
        }
        return json;
    }

    public static String mode() {
        return settings().optString("mode");
    }

    public static JSONArray ads() {
        return settings().optJSONArray("ads");
    }

    public static JSONObject ad(int id) {
        for (int i = 0; i < ads().length(); i++) {
            // optInt gives 0 when "qqX" is absent, so an entry with no "qqX" matches a request for
            // id 0.
            if (ads().optJSONObject(i).optInt("qqX") == id) return ads().optJSONObject(i);
        }
        // An unknown id yields an empty object, so userId and placementId return "" for it.
        return new JSONObject();
    }

    public static String className(JSONObject object) {
        return object.optString("class");
    }

    public static String userId(int id) {
        return ad(id).optString("user_id");
    }

    public static String placementId(int id) {
        return ad(id).optString("placement_id");
    }

    public static boolean hasFormat(int id, int format) {
        // Wrapping both sides in commas makes only whole entries match: with formats "1,12",
        // format 2 checks whether ",1,12," contains ",2," and fails, while format 12 finds ",12,"
        // and succeeds.
        return ("," + ad(id).optString("formats") + ",").contains("," + format + ",");
    }
}
