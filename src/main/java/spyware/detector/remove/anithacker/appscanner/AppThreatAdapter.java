/*
 * Binds a list of ThreatItem to rows that show an app icon, the app name, the threat name and a
 * checkbox. The adapter keeps the caller's list by reference and reads it on every bind and count,
 * so changes the owner makes through the public threats field appear after the next bind. Row taps
 * go from each view holder to the single listener field, which the owner sets. The adapter itself
 * never changes the selected flags.
 */
package spyware.detector.remove.anithacker.appscanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppInfo;

import java.util.List;

import spyware.detector.remove.antihacker.R;

import app.threats.ThreatItem;

public final class AppThreatAdapter extends RecyclerView.Adapter<AppThreatAdapter.ThreatViewHolder> {
    public List<ThreatItem> threats;
    public LayoutInflater inflater;
    public ThreatClickListener listener;

    public AppThreatAdapter(Context context, List<ThreatItem> threats) {
        this.inflater = LayoutInflater.from(context);
        this.threats = threats;
    }

    @Override
    public ThreatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params, and RecyclerView attaches the row itself.
        final View view = inflater.inflate(R.layout.recycler_app_threat_row, viewGroup, false);
        return new ThreatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThreatViewHolder viewHolder, int i) {
        final Context context = inflater.getContext();
        final ThreatItem item = threats.get(i);
        final AppInfo app = item.app;

        viewHolder.icon.setImageDrawable(app.loadIcon(context));
        viewHolder.name.setText(app.name);
        viewHolder.threatName.setText(item.threatName);
        // The checkbox is set on every bind because a recycled row keeps the checked state of the
        // item it showed before.
        viewHolder.checkBox.setChecked(item.selected);
    }

    @Override
    public int getItemCount() {
        return threats.size();
    }

    /**
     * As an inner class, the holder reads the adapter's current listener at tap time, so a
     * listener set after holders exist still receives taps.
     */
    public final class ThreatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView name;
        public TextView threatName;
        public CheckBox checkBox;

        public ThreatViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_app_icon);
            name = itemView.findViewById(R.id.txt_app_name);
            threatName = itemView.findViewById(R.id.txt_threat_name);
            checkBox = itemView.findViewById(R.id.chk_app);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is optional, and taps are ignored until one is assigned. Taps are also
            // ignored while the position is RecyclerView.NO_POSITION, as when a row is being removed.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onClick(view, getAdapterPosition());
        }
    }

    public interface ThreatClickListener {
        void onClick(View view, int position);
    }
}
