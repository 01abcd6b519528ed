package requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import scan.ui.ProgressTask;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

/**
 * Error listener of the paste lookup, the twin of p0_2's paste success: a 404 is the normal "no
 * pastes" answer. Marks the paste half done and, when the breach half is done too, plays the
 * progress 500 ms later.
 */
public final class PasteErrorListener implements Response.ErrorListener {
    public final EmailChecker2Activity activity;

    public PasteErrorListener(EmailChecker2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.scanFailed = true;
        if (activity.scanFinished) {
            activity.handler.postDelayed(new ProgressTask(activity), 500L);
        }
    }
}
