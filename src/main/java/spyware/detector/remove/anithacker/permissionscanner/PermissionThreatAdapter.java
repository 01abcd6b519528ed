/*
 * Binds each AppScanResult to a row with the app's icon and name, a permission count, a checkbox
 * and a collapsible nested list of its permission labels. Each bind builds a fresh
 * PermissionRowAdapter from the entries, with duplicate labels removed and the rest sorted by
 * NameComparator. A tap on the row goes to an ExpandClickListener made for that result, holder and
 * position. A tap on the checkbox goes through ThreatViewHolder.onClick to onItemClickListener
 * with the current adapter position. The adapter keeps the caller's list object itself, so the
 * caller must call a notify method after changing it.
 */
package spyware.detector.remove.anithacker.permissionscanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import taltedor.AppScanResult;
import taltedor.ExpandClickListener;
import taltedor.NameComparator;

import app.AppInfo;
import app.PermissionEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import spyware.detector.remove.antihacker.R;

public final class PermissionThreatAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;
    public List<AppScanResult> threatApps;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ThreatViewHolder threatViewHolder = (ThreatViewHolder) holder;
        AppScanResult appScanResult = this.threatApps.get(i);
        AppInfo appInfo = appScanResult.app;
        Context context = this.inflater.getContext();
        threatViewHolder.appIcon.setImageDrawable(appInfo.loadIcon(context));
        threatViewHolder.appNameText.setText(appInfo.name);
        ArrayList<PermissionEntry> permissions = appScanResult.permissions;
        // seenLabels.contains is a linear search, so this pass is quadratic in the number of
        // entries; it keeps the input order until the sort below.
        ArrayList uniquePermissions = new ArrayList<>();
        ArrayList seenLabels = new ArrayList<>();
        // Keep only the first entry for each permission label
        for (PermissionEntry entry : permissions) {
            if (!seenLabels.contains(entry.label)) {
                seenLabels.add(entry.label);
                uniquePermissions.add(entry);
            }
        }
        Collections.sort(uniquePermissions, NameComparator.INSTANCE);
        // The count comes from the full list, duplicates included: labels Camera, Location, Camera
        // give the number 3 but a sub-list of two rows.
        threatViewHolder.threatNameText.setText(this.context.getString(R.string.permission_threat, Integer.valueOf(permissions.size())));
        threatViewHolder.appCheckBox.setChecked(appScanResult.selected);
        // A new nested adapter on every bind means a recycled row never shows the previous app's
        // permissions.
        PermissionRowAdapter rowAdapter = new PermissionRowAdapter(this.inflater.getContext(), uniquePermissions);
        threatViewHolder.subListRecycler.setAdapter(rowAdapter);
        // Collapsed rows use GONE, so the hidden sub-list takes no space in the row.
        threatViewHolder.subListContainer.setVisibility(!appScanResult.expanded ? View.GONE : View.VISIBLE);
        // The listener captures the bind-time position i. A notifyDataSetChanged rebinds every
        // row, which refreshes that position after rows are removed.
        threatViewHolder.itemView.setOnClickListener(new ExpandClickListener(this, appScanResult, threatViewHolder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        return new ThreatViewHolder(this.inflater.inflate(R.layout.recycler_permission_threat_row, viewGroup, false));
    }

    public PermissionThreatAdapter(Context context, List<AppScanResult> threatApps) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.threatApps = threatApps;
    }

    @Override
    public final int getItemCount() {
        return this.threatApps.size();
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position read at click time, and it is never NO_POSITION.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Shows one text row per PermissionEntry, using its label.
     */
    public static final class PermissionRowAdapter extends RecyclerView.Adapter {
        public List<PermissionEntry> permissions;
        public LayoutInflater inflater;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PermissionViewHolder(this.inflater.inflate(R.layout.recycler_permission_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PermissionViewHolder) holder).permissionLabel.setText(this.permissions.get(position).label);
        }

        @Override
        public int getItemCount() {
            return this.permissions.size();
        }

        public PermissionRowAdapter(Context context, List<PermissionEntry> permissions) {
            this.inflater = LayoutInflater.from(context);
            this.permissions = permissions;
        }

        public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
            public TextView permissionLabel;

            public PermissionViewHolder(View view) {
                super(view);
                this.permissionLabel = view.findViewById(R.id.txt_permission_label);
            }
        }
    }

    /**
     * Caches the row's views once per holder; only the checkbox uses this holder as its click
     * listener.
     */
    public final class ThreatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CheckBox appCheckBox;
        public ImageView appIcon;
        public TextView appNameText;
        public ImageView arrowIcon;
        /**
         * Holds the same view as the inherited itemView field.
         */
        public View itemView;
        public LinearLayout subListContainer;
        public RecyclerView subListRecycler;
        public TextView threatNameText;

        @Override
        public final void onClick(View v) {
            OnItemClickListener listener = PermissionThreatAdapter.this.onItemClickListener;
            // NO_POSITION while the list is being updated; that tap is ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }

        public ThreatViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.appIcon = view.findViewById(R.id.img_app_icon);
            this.arrowIcon = view.findViewById(R.id.img_arrow);
            this.appNameText = view.findViewById(R.id.txt_app_name);
            this.threatNameText = view.findViewById(R.id.txt_threat_name);
            this.appCheckBox = view.findViewById(R.id.chk_app);
            this.subListContainer = view.findViewById(R.id.sublist_container);
            this.subListRecycler = view.findViewById(R.id.sublist_recycler);
            // The layout manager is set once here, while onBindViewHolder swaps in a new adapter
            // on each bind.
            this.subListRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
            this.appCheckBox.setOnClickListener(this);
        }
    }
}
