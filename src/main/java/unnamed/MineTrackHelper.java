/*
 * The three public methods differ only in the event name they pass to send. send packs the page
 * and an optional action into a JSON properties object and passes it to SensorsDataAPI.
 */
package unnamed;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics events, sent through the SensorsData SDK.
 */
public class MineTrackHelper {

    public static void trackEvent(String page, String action) {
        send("page_event", page, action);
    }

    public static void trackAbEvent(String page, String action) {
        send("ab_event", page, action);
    }

    public static void track(String event) {
        // The event string goes into the page property, and no action property is added.
        send("app_event", event, null);
    }

    private static void send(String eventName, String page, String action) {
        try {
            JSONObject properties = new JSONObject().put("page", page);
            if (action != null) {
                properties.put("action", action);
            }
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (JSONException e) {
            // A JSON failure is logged rather than thrown, so a tracking call never breaks its
            // caller.
            Log.w("MineTrackHelper", e);
        }
    }
}
