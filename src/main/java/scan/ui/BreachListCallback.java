/*
 * Volley success listener that turns a JSON array of breach objects into BreachEntry rows on the
 * checker activity, then marks the scan finished.
 */
package scan.ui;

import app.screens.ActionRunnable;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

public final class BreachListCallback implements Response.Listener {
    public final EmailChecker2Activity activity;

    public BreachListCallback(EmailChecker2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONArray result = (JSONArray) obj;

        // Fields are read with optString, so a missing field becomes an empty string rather than
        // an exception; entries are appended to the activity's list in response order.
        for (int i = 0; i < result.length(); i++) {
            BreachEntry entry = new BreachEntry();
            JSONObject obj2 = result.optJSONObject(i);
            entry.title = obj2.optString("Title");
            entry.date = obj2.optString("BreachDate");
            entry.description = obj2.optString("Description");
            entry.logoPath = obj2.optString("LogoPath");
            activity.breaches.add(entry);
        }

        activity.scanFinished = true;
        // The delayed follow-up is posted only when the activity's scanFailed flag is already set;
        // otherwise nothing further happens here.
        if (activity.scanFailed) {
            activity.handler.postDelayed(new ActionRunnable(activity, 1), 500L);
        }
    }
}
