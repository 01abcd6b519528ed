package analytics.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import app.core.di;
import measurement.AppMeasurementImpl;
import measurement.LogEventTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsBridgeTest {
    @Test
    public void forwardsValidEventAndDropsBlockedOne() {
        AppMeasurementImpl service = new AppMeasurementImpl("app-id", "instance-id");
        AnalyticsBridge bridge = new AnalyticsBridge(new di(service));
        Bundle params = new Bundle();
        params.putString("result", "clean");

        bridge.logEvent("scan_done", params);
        bridge.logEvent("_in", new Bundle());

        assertEquals(1, service.accepted.size());
        LogEventTask task = (LogEventTask) service.accepted.get(0);
        assertEquals("fp", task.origin);
        assertEquals("scan_done", task.name);
        assertEquals("clean", task.params.getString("result"));
    }
}
