/*
 * Shows the threat files that arrive in the "threats" intent extra as a tickable list and wires
 * the delete button to that same list. The adapter is built on that same list object and keeps a
 * reference to it, so a row tap that sets an item's selected flag changes the list that
 * DeleteThreatsClickListener was given.
 */
package spyware.detector.remove.anithacker.filescanner;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import spyware.detector.remove.antihacker.R;

import app.screens.AdBaseActivity;

import virus.scan.CloseClickListener;
import virus.scan.DeleteThreatsClickListener;
import virus.scan.ThreatFileItem;

public class FileThreatActivity extends AdBaseActivity {
    public FileThreatAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_file_threat);
        findViewById(R.id.img_close).setOnClickListener(new CloseClickListener(this));

        // The cast is unchecked because getSerializableExtra returns a plain Serializable, so the
        // element type cannot be verified at runtime.
        @SuppressWarnings("unchecked")
        ArrayList<ThreatFileItem> threats = (ArrayList<ThreatFileItem>) getIntent().getSerializableExtra("threats");

        RecyclerView recyclerView = findViewById(R.id.threat_files_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new FileThreatAdapter(this, threats);
        adapter.listener = new FileThreatAdapter.FileItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckBox chkFile = view.findViewById(R.id.chk_file);
                // Toggles the checkbox inside the tapped row, then copies the new state into the
                // item, because onBindViewHolder sets the box from item.selected and a recycled
                // row would otherwise lose the tick.
                chkFile.setChecked(!chkFile.isChecked());
                adapter.items.get(position).selected = chkFile.isChecked();
            }
        };

        recyclerView.setAdapter(adapter);

        // Receives the same list the adapter holds, so ticks made in the rows are visible through
        // it.
        findViewById(R.id.btn_delete_threats).setOnClickListener(new DeleteThreatsClickListener(this, threats));
    }
}
