/*
 * Robolectric test for AppManagerActivity. Installed apps are split into a user tab and a system
 * tab, and fragmentsByType keys each tab's fragment by a system flag (false for user apps).
 * Selecting a row updates the toolbar count and the size on the delete button. A package-removed
 * broadcast marked as replacing must leave the list unchanged.
 */
package spyware.detector.remove.anithacker.appmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.material.tabs.TabLayout;

import app.TestApps;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void tabsSplitUserAndSystemApps() throws Exception {
        // helper and notes were installed with last arguments 2 and 1; the expected "3.0" total
        // and "Delete (2.0 MB)" match their sum and helper's own value.
        TestApps.install("com.example.notes", true, false, 1);
        TestApps.install("com.example.helper", false, false, 2);
        TestApps.install("com.android.phone", true, true, 1);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        TestApps.await(() -> !activity.apps.isEmpty());
        // The second page's fragment only exists once that page is shown, so the test switches to
        // it and waits until both fragments are registered.
        activity.viewPager.setCurrentItem(1, false);
        TestApps.await(() -> activity.fragmentsByType.size() == 2);

        TabLayout tabs = activity.findViewById(R.id.apps_tabs);
        assertEquals("User apps", tabs.getTabAt(0).getText().toString());
        InstalledAppsFragment user = activity.fragmentsByType.get(false);
        InstalledAppsFragment system = activity.fragmentsByType.get(true);
        assertEquals("com.example.helper", user.adapter.getItem(0).info.packageName);
        assertEquals("com.example.notes", user.adapter.getItem(1).info.packageName);
        assertEquals("3.0", user.totalSizeText.getText().toString());
        assertEquals(1, system.adapter.getItemCount());
        assertEquals("com.android.phone", system.adapter.getItem(0).info.packageName);

        RecyclerView list = user.getView().findViewById(R.id.installed_apps_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1 selected", activity.toolbarText.getText().toString());
        assertEquals("Delete (2.0 MB)", activity.deleteButton.getText().toString());

        // An update sends the removal with the replacing flag; the app stays installed and listed.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.helper"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        // Delivers the broadcast to the activity's receiver before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, user.adapter.getItemCount());
        assertEquals("com.example.helper", user.adapter.getItem(0).info.packageName);
    }
}
