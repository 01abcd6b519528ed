package spyware.detector.remove.anithacker.permissionscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static spyware.detector.remove.anithacker.ThreatTestSupport.installApp;
import static spyware.detector.remove.anithacker.ThreatTestSupport.installUninstaller;
import static spyware.detector.remove.anithacker.ThreatTestSupport.packages;
import static spyware.detector.remove.anithacker.ThreatTestSupport.waitForStart;

import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import spyware.detector.remove.antihacker.R;
import taltedor.AppScanResult;

@RunWith(RobolectricTestRunner.class)
public class PermissionScannerTest {

    private static void permission(String name, String label, int level) {
        PermissionInfo info = new PermissionInfo();
        info.name = name;
        info.nonLocalizedLabel = label;
        info.protectionLevel = level;
        packages().addPermissionInfo(info);
    }

    private static void installApps() {
        permission("test.permission.CAMERA", "take pictures", PermissionInfo.PROTECTION_DANGEROUS);
        permission("test.permission.SMS", "read your messages", PermissionInfo.PROTECTION_DANGEROUS);
        permission("test.permission.NET", "full network access", PermissionInfo.PROTECTION_NORMAL);
        installApp("org.example.spy", "Spy", "test.permission.CAMERA", "test.permission.NET", "test.permission.SMS");
        installApp("org.example.notes", "Notes", "test.permission.NET");
    }

    @Test
    public void scanListsAppsWithDangerousPermissionsAndDeleteUninstalls() throws Exception {
        installApps();
        installUninstaller();
        PermissionScannerActivity scanner = Robolectric.buildActivity(PermissionScannerActivity.class).setup().get();
        Intent next = waitForStart(scanner, 10000);
        assertEquals(PermissionThreatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scanner.isFinishing());
        ArrayList<AppScanResult> threats = (ArrayList<AppScanResult>) next.getSerializableExtra("threats");
        assertEquals(1, threats.size());
        assertEquals("org.example.spy", threats.get(0).app.packageName);

        PermissionThreatActivity screen = Robolectric.buildActivity(PermissionThreatActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(R.id.threat_apps_list);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("2 permissions", ((TextView) row.findViewById(R.id.txt_threat_name)).getText().toString());
        row.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sublist_container).getVisibility());
        RecyclerView labels = row.findViewById(R.id.sublist_recycler);
        assertEquals(2, labels.getChildCount());
        assertEquals("Read your messages", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("Take pictures", ((TextView) labels.getChildAt(1)).getText().toString());

        View delete = screen.findViewById(R.id.btn_delete_threats);
        assertFalse(delete.isEnabled());
        row.findViewById(R.id.chk_app).performClick();
        assertTrue(delete.isEnabled());
        delete.performClick();
        Intent uninstall = waitForStart(screen, 2000);
        assertEquals("package:org.example.spy", uninstall.getDataString());
    }

    @Test
    public void leavingThroughExitDialogStopsTheScan() throws Exception {
        installApps();
        PermissionScannerActivity scanner = Robolectric.buildActivity(PermissionScannerActivity.class).setup().get();
        scanner.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_cancel).performClick();
        assertTrue(scanner.isFinishing());
        assertNull(waitForStart(scanner, 1500));
    }
}
