/*
 * Robolectric tests for the email breach check. EmailChecker1Activity passes the address to
 * EmailChecker2Activity in the "email" extra. EmailChecker2Activity reads its base address from
 * the "api_url" preference, queries a local BreachServer, stores last_scan and finishes. It then
 * starts either EmailChecker3Activity with the breaches or SuccessActivity. EmailChecker3Activity
 * expands rows and opens an InstallFragment that leads to a store page. A separate test checks
 * that a reused adapter row gets no logo left over from the row it showed before.
 */
package spyware.detector.remove.anithacker.emailchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import breachapi.BreachServer;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import scan.ui.BreachEntry;
import scan.ui.BreachListFragment;
import scan.ui.InstallFragment;
import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class EmailCheckerTest {

    /** Idles the main looper while Volley's and AsyncTask's real threads work, at most ~20 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the lookup screen for the address against the given base address; returns what it starts. */
    private static Intent lookUp(String email, String api) throws InterruptedException {
        // Points EmailChecker2Activity at the given server. The value is committed before the
        // activity is built, so the activity reads it at startup.
        RuntimeEnvironment.getApplication().getSharedPreferences("email_checker", Context.MODE_PRIVATE)
                .edit().putString("api_url", api).commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EmailChecker2Activity.class).putExtra("email", email);
        EmailChecker2Activity activity = Robolectric.buildActivity(EmailChecker2Activity.class, start).setup().get();
        // peek leaves the intent in the queue, so getNextStartedActivity below can still return
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        assertFalse(activity.shimmerContainer.isShimmerVisible());
        assertTrue(activity.getSharedPreferences("email_checker", Context.MODE_PRIVATE).getLong("last_scan", 0) > 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static HttpServer server() throws Exception {
        // Port 0 lets the system pick a free port; callers read the real port from getAddress().
        return BreachServer.start(Paths.get("stubs/breach/breaches.txt"), 0);
    }

    @Test
    public void anAddressOpensTheLookup() {
        EmailChecker1Activity activity = Robolectric.buildActivity(EmailChecker1Activity.class).setup().get();
        EditText field = activity.findViewById(R.id.edit_email);
        field.setText("two@example.com");
        activity.findViewById(R.id.btn_check_email).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmailChecker2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("two@example.com", next.getStringExtra("email"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoBreachesAndAPasteEndOnTheResultsWithLogos() throws Exception {
        HttpServer server = server();
        try {
            Intent results = lookUp("two@example.com", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3/");
            assertEquals(EmailChecker3Activity.class.getName(), results.getComponent().getClassName());
            EmailChecker3Activity activity = Robolectric.buildActivity(EmailChecker3Activity.class, results).setup().get();
            // Two breaches plus one paste make the three entries.
            assertEquals("3 breaches found", ((TextView) activity.findViewById(R.id.txt_breaches_found)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.breaches_list);
            waitFor(() -> list.getChildCount() == 3);
            // The breach and paste answers come back in either order, so rows are found by title.
            Map<String, View> rows = new HashMap<>();
            for (int i = 0; i < 3; i++) {
                View row = list.getChildAt(i);
                rows.put(((TextView) row.findViewById(R.id.txt_breach_title)).getText().toString(), row);
            }
            assertEquals(Set.of("Shopline", "ChatHub", "combo list"), rows.keySet());
            // Logos arrive after the rows are bound, so the test waits for both breach icons. The
            // paste row shows its source, "Pastebin", as its description.
            waitFor(() -> ((ImageView) rows.get("Shopline").findViewById(R.id.img_breach_icon)).getDrawable() != null
                    && ((ImageView) rows.get("ChatHub").findViewById(R.id.img_breach_icon)).getDrawable() != null);
            assertEquals("Pastebin", ((TextView) rows.get("combo list").findViewById(R.id.txt_breach_description)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRowReusedBeforeItsLogoArrivesKeepsNoOtherLogo() throws Exception {
        HttpServer server = server();
        try {
            BreachEntry withLogo = new BreachEntry();
            withLogo.description = "";
            withLogo.logoPath = "http://127.0.0.1:" + server.getAddress().getPort() + "/logos/shopline.png";
            BreachEntry withoutLogo = new BreachEntry();
            withoutLogo.description = "";
            ArrayList<BreachEntry> breaches = new ArrayList<>(List.of(withLogo, withoutLogo));
            BreachListFragment.BreachAdapter adapter = new BreachListFragment.BreachAdapter(RuntimeEnvironment.getApplication(), breaches);
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            // Two holders from one adapter. Binding reused to 0 and then to 1 stands for a row
            // that is recycled before its logo download finishes.
            BreachListFragment.BreachAdapter.BreachViewHolder reused = (BreachListFragment.BreachAdapter.BreachViewHolder) adapter.onCreateViewHolder(parent, 0);
            BreachListFragment.BreachAdapter.BreachViewHolder other = (BreachListFragment.BreachAdapter.BreachViewHolder) adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(reused, 0);
            adapter.onBindViewHolder(reused, 1);
            // Downloads run one after another, so the reused row's is done once the other row's is.
            adapter.onBindViewHolder(other, 0);
            waitFor(() -> other.logoView.getDrawable() != null);
            // reused now shows the entry without a logo, so the late download for entry 0 must not
            // set its image.
            assertNull(reused.logoView.getDrawable());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noBreachesEndOnTheSuccessScreen() throws Exception {
        HttpServer server = server();
        try {
            assertNoBreachSuccess(lookUp("nobody@example.com", "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverStoppedEndsAsFailedLookupsDo() throws Exception {
        int port;
        // Binding port 0 and then closing the socket gives a port with nothing listening, so the
        // lookup fails to connect. The test expects the same success screen as when no breaches
        // are found.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertNoBreachSuccess(lookUp("two@example.com", "http://127.0.0.1:" + port + "/"));
    }

    private static void assertNoBreachSuccess(Intent next) {
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.email_checker_no_breaches), next.getStringExtra("extra_text"));
    }

    @Test
    public void resultsExpandARowThenContinueToTheStorePage() throws Exception {
        BreachEntry entry = new BreachEntry();
        entry.title = "Shopline";
        entry.date = "2019-03-12";
        // The HTML description is expected to display as plain text, "Lost records", once the row
        // is expanded.
        entry.description = "Lost <b>records</b>";
        ArrayList<BreachEntry> breaches = new ArrayList<>();
        breaches.add(entry);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailChecker3Activity.class).putExtra("breaches", breaches);
        EmailChecker3Activity activity = Robolectric.buildActivity(EmailChecker3Activity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.breaches_list);
        // Runs pending layout so the RecyclerView has created its row before getChildAt(0).
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.description_container).getVisibility());
        row.performClick();
        ShadowLooper.idleMainLooper();
        // The child is fetched again after the click, because the row may be rebound to show the
        // expanded state.
        View expanded = list.getChildAt(0);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.description_container).getVisibility());
        assertEquals("Lost records", ((TextView) expanded.findViewById(R.id.txt_breach_description)).getText().toString());

        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof InstallFragment);
        // Registers a fake store activity that handles https VIEW intents, so the install button's
        // intent resolves and is recorded.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
        activity.findViewById(R.id.btn_install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notebook", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
