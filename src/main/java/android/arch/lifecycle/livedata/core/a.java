package android.arch.lifecycle.livedata.core;

import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a {
    private static JSONObject a;

    private static JSONObject z() {
        if (a == null) {
            try {
                a = new JSONObject(new Scanner(a.class.getResourceAsStream("/online_ads.json")).useDelimiter("\\A").next());
            } catch (JSONException e) {
                e.printStackTrace();
                a = new JSONObject();
            }
        }
        return a;
    }

    public static String w() {
        return z().optString("mode");
    }

    public static JSONArray y() {
        return z().optJSONArray("ads");
    }

    public static JSONObject f(int id) {
        for (int i = 0; i < y().length(); i++) {
            if (y().optJSONObject(i).optInt("qqX") == id) return y().optJSONObject(i);
        }
        return new JSONObject();
    }

    public static String b(JSONObject object) {
        return object.optString("class");
    }

    public static String d(int id) {
        return f(id).optString("user_id");
    }

    public static String e(int id) {
        return f(id).optString("placement_id");
    }

    public static boolean a(int id, int format) {
        return ("," + f(id).optString("formats") + ",").contains("," + format + ",");
    }
}
