/*
 * Runs the full test screen end to end under Robolectric and follows each outcome. With no threat
 * it goes to the success screen, a package whose name holds a package rule's text goes to the app
 * threat list, and a file holding a content rule's pattern goes to the file threat list. Apps and
 * files must be set up before the screen is built, since the run starts once the activity is
 * created. waitForStart, from the shared test support, gives the next started activity's intent,
 * or null when none starts within the given limit. Each threat screen is then opened with that
 * same intent to check its rows and its delete button.
 */
package spyware.detector.remove.anithacker.fulltest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static spyware.detector.remove.anithacker.ThreatTestSupport.installApp;
import static spyware.detector.remove.anithacker.ThreatTestSupport.installUninstaller;
import static spyware.detector.remove.anithacker.ThreatTestSupport.waitForStart;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.threats.ThreatItem;
import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.appscanner.AppThreatActivity;
import spyware.detector.remove.anithacker.filescanner.FileThreatActivity;
import spyware.detector.remove.antihacker.R;
import virus.scan.ThreatFileItem;
import virus.scan.ThreatSignature;
import virus.scan.VirusScanner;

@RunWith(RobolectricTestRunner.class)
public class FullTestTest {

    /**
     * Writes each char as one byte, because write(int) keeps only the low 8 bits, so ASCII text
     * lands byte for byte; parent folders under external storage are created first.
     */
    private static File writeFile(String name, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (char c : content.toCharArray()) {
                out.write(c);
            }
        }
        return file;
    }

    /**
     * Builds the activity with the given intent and runs it to resumed, for example a threat
     * screen opened with the intent the test screen sent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static FullTestActivity startTest() {
        return Robolectric.buildActivity(FullTestActivity.class).setup().get();
    }

    @Test
    public void cleanAppsAndFilesEndOnSuccessScreen() throws Exception {
        // An app and a file that are expected to match no rule, so the run should end clean.
        installApp("org.example.notes", "Notes");
        writeFile("notes.txt", "shopping list");
        FullTestActivity activity = startTest();
        Intent next = waitForStart(activity, 20000);
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.fulltest_success), next.getStringExtra("extra_text"));
        // The progress text is expected to read "100%" once the run completes.
        assertEquals("100%", activity.progressText.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appNamedAfterPackageRuleOpensAppThreatsAndDeleteAsksToUninstall() throws Exception {
        // The scanner looks for the rule's text in the lowercased "package-name", so the first
        // lowercase rule is the first that can match.
        ThreatSignature rule = null;
        // rule is only set while still null, so the first lowercase rule wins; the test then uses
        // it directly, so the rule list must contain at least one lowercase entry.
        for (ThreatSignature r : VirusScanner.packageRules) {
            if (rule == null && r.packageText.equals(r.packageText.toLowerCase())) {
                rule = r;
            }
        }
        // The rule text sits after a "test." prefix, so the match has to be found inside a longer
        // package name.
        installApp("test." + rule.packageText, "Sample");
        installUninstaller();
        Intent next = waitForStart(startTest(), 10000);
        assertEquals(AppThreatActivity.class.getName(), next.getComponent().getClassName());
        // The threat list travels as a Serializable ArrayList extra, and exactly one app is
        // expected in it.
        ArrayList<ThreatItem> threats = (ArrayList<ThreatItem>) next.getSerializableExtra("threats");
        assertEquals(1, threats.size());

        AppThreatActivity screen = open(AppThreatActivity.class, next);
        RecyclerView list = screen.findViewById(R.id.threat_apps_list);
        assertEquals("Sample", ((TextView) list.getChildAt(0).findViewById(R.id.txt_app_name)).getText().toString());
        // The threat label is the appscanner_virus string formatted with the rule's name.
        assertEquals(screen.getString(R.string.appscanner_virus, rule.name),
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_threat_name)).getText().toString());
        // A tap while the list is being redone reaches the row with no position and is ignored.
        screen.adapter.notifyDataSetChanged();
        list.getChildAt(0).performClick();
        assertFalse(screen.adapter.threats.get(0).selected);
        // Once the main looper has run the pending layout pass, the row has a position again, and
        // the next tap selects it.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.btn_delete_threats).performClick();
        // The delete button is expected to start an uninstall request for the selected package.
        Intent uninstall = waitForStart(screen, 1000);
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:test." + rule.packageText, uninstall.getDataString());
    }

    @Test
    public void fileWithContentRuleOpensFileThreatsAndDeleteRemovesIt() throws Exception {
        // The rule at index 1 is used, with its pattern placed between other bytes so that the
        // match has to be found inside the file.
        ThreatSignature rule = VirusScanner.contentRules.get(1);
        File infected = writeFile("sample.bin", "head" + rule.pattern + "tail");
        // A clean file beside the infected one checks that only the infected file is listed.
        writeFile("notes.txt", "shopping list");
        Intent next = waitForStart(startTest(), 10000);
        assertEquals(FileThreatActivity.class.getName(), next.getComponent().getClassName());

        FileThreatActivity screen = open(FileThreatActivity.class, next);
        RecyclerView list = screen.findViewById(R.id.threat_files_list);
        assertEquals(1, list.getChildCount());
        assertEquals(rule.name, ((TextView) list.getChildAt(0).findViewById(R.id.txt_threat_name)).getText().toString());
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.btn_delete_threats).performClick();
        // The file is already gone right after the click, with no looper idling between.
        assertFalse(infected.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingMidRunStopsIt() throws Exception {
        // A matching app is installed so that an unstopped run would end on a threat screen.
        installApp("test." + VirusScanner.packageRules.get(0).packageText, "Sample");
        // Only create() is called, which is enough for the run to begin.
        FullTestActivity activity = Robolectric.buildActivity(FullTestActivity.class).create().get();
        // Busy-waits in real time until the activity's shouldReset flag turns true, and only then
        // finishes it.
        while (!activity.shouldReset) {
            Thread.sleep(5);
        }
        activity.finish();
        // Within the 2500 limit no next screen may start.
        assertNull(waitForStart(activity, 2500));
    }
}
