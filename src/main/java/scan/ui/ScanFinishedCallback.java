/*
 * Volley error listener: a failed request still marks the scan finished, adding no breaches, and
 * when scanFailed is already set it posts ScanEndTask type 3 after 500 ms.
 */
package scan.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

public final class ScanFinishedCallback implements Response.ErrorListener {
    public final EmailChecker2Activity activity;

    public ScanFinishedCallback(EmailChecker2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.scanFinished = true;
        if (activity.scanFailed) {
            activity.handler.postDelayed(new ScanEndTask(activity, 3), 500L);
        }
    }
}
