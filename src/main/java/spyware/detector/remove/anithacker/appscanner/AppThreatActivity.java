/*
 * Shows a list of threat items received from the starting intent, lets the user tick rows, and
 * wires a delete button. The list is read once from the "threats" extra, and the same list object
 * goes to both the adapter and the DeleteThreatsListener. Because of that shared list, the
 * selected flags that row taps write are the ones that listener sees later.
 */
package spyware.detector.remove.anithacker.appscanner;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.screens.AdBaseActivity;
import app.threats.DeleteThreatsListener;
import app.threats.ThreatItem;
import app.ui.AppThreatClickListener;
import spyware.detector.remove.antihacker.R;

public class AppThreatActivity extends AdBaseActivity {
    public static final int DEFAULT_POSITION = 0;

    public AppThreatAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_threat);

        final ImageView closeIcon = findViewById(R.id.img_close);
        closeIcon.setOnClickListener(new AppThreatClickListener(this, 1));

        // The extra must have been put as a serializable ArrayList of ThreatItem, and this generic
        // cast is unchecked.
        final ArrayList<ThreatItem> threats = (ArrayList<ThreatItem>) getIntent().getSerializableExtra("threats");
        final RecyclerView recyclerView = findViewById(R.id.threat_apps_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AppThreatAdapter(this, threats);
        // Tapping a row toggles its checkbox and the item's selection
        adapter.listener = (view, position) -> {
            final CheckBox checkBox = view.findViewById(R.id.chk_app);
            checkBox.setChecked(!checkBox.isChecked());
            // The flag is read back from the checkbox after the flip, so the view and the item
            // always agree.
            adapter.threats.get(position).selected = checkBox.isChecked();
        };
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_delete_threats).setOnClickListener(new DeleteThreatsListener(this, threats));
    }
}
