/*
 * Checks the hidden apps screen. The two packages installed with false as the second flag are
 * listed, and the one installed with true is not. Their rows can be selected, and deleting sends
 * one uninstall request per selected app. A package-removed broadcast then drops that app from the
 * list. TestApps installs the fake packages and waits on conditions; the list fills
 * asynchronously, so checks wait on the adapter's item count first.
 */
package spyware.detector.remove.anithacker.hiddenapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.AppEntry;
import app.TestApps;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {

    @Test
    public void listsAppsWithoutLauncherAndUninstallsTheSelected() throws Exception {
        // The last argument differs between the two listed apps, 1 and 2, and the shown total
        // "3.0" matches their sum.
        TestApps.install("com.example.visible", true, false, 1);
        TestApps.install("com.example.tracker", false, false, 1);
        TestApps.install("com.example.agent", false, false, 2);
        HiddenAppsActivity activity = Robolectric.buildActivity(HiddenAppsActivity.class).setup().get();
        TestApps.await(() -> activity.adapter.getItemCount() > 0);

        // A finished scan is expected to store a positive time under last_scan in the hidden_apps
        // preferences.
        assertTrue(activity.getSharedPreferences("hidden_apps", Context.MODE_PRIVATE).getLong("last_scan", 0) > 0);
        List<String> names = new ArrayList<>();
        for (AppEntry entry : activity.adapter.items) {
            names.add(entry.info.packageName);
        }
        // The agent package is expected before the tracker package, and the visible app is absent.
        assertEquals(List.of("com.example.agent", "com.example.tracker"), names);
        assertEquals("2 apps", activity.numAppsText.getText().toString());
        assertEquals("3.0", activity.totalSizeText.getText().toString());

        RecyclerView list = activity.findViewById(R.id.hidden_apps_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2 selected", activity.toolbarText.getText().toString());
        // Both rows selected puts the same 3.0 total, in MB, on the delete button.
        assertEquals("Delete (3.0 MB)", activity.deleteButton.getText().toString());

        // Registers an activity for the uninstall intent with package URIs so that the requests
        // can resolve.
        TestApps.activity(new ComponentName("com.android.packageinstaller", "Uninstall"),
                Intent.ACTION_UNINSTALL_PACKAGE, Intent.CATEGORY_DEFAULT, "package");
        activity.deleteButton.performClick();
        // Compared as a set, since the test does not fix the order of the two requests.
        assertEquals(Set.of("package:com.example.agent", "package:com.example.tracker"), Set.of(
                shadowOf(activity).getNextStartedActivity().getDataString(),
                shadowOf(activity).getNextStartedActivity().getDataString()));

        // Sends the removal broadcast for one package by hand, as the system would after an
        // uninstall.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.agent")));
        TestApps.await(() -> activity.adapter.getItemCount() == 1);
        assertEquals("com.example.tracker", activity.adapter.getItem(0).info.packageName);
    }
}
