/*
 * Binds a list of threat files to recycled rows showing file name, threat name and a checkbox, and
 * forwards row taps to an optional listener. The list is kept by reference rather than copied, so
 * the owner and the adapter see the same items and their selected flags. Each bind redraws a row
 * from its item's state, which is why callers must store tick changes in the item.
 */
package spyware.detector.remove.anithacker.filescanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import spyware.detector.remove.antihacker.R;

import virus.scan.ThreatFileItem;

public final class FileThreatAdapter extends RecyclerView.Adapter {

    /**
     * Optional; when it is null, taps are dropped by the check in onClick.
     */
    public FileItemListener listener;
    public LayoutInflater inflater;
    /**
     * Held by reference, so changes the caller makes through its own reference show up here after
     * the next bind.
     */
    public List<ThreatFileItem> items;


    @Override
    public final int getItemCount() {
        return items.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the row's layout params are resolved.
        View v = inflater.inflate(R.layout.recycler_file_threat_row, parent, false);
        return new ThreatViewHolder(v);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ThreatViewHolder h = (ThreatViewHolder) holder;
        ThreatFileItem item = items.get(i);
        h.fileName.setText(item.file.getName());
        h.threatName.setText(item.threatName);
        // Set on every bind, not only when the box is ticked, so a recycled view cannot carry
        // another item's tick over.
        h.checkBox.setChecked(item.selected);
    }


    /**
     * The inflater comes from the given context once, so onCreateViewHolder does not look it up
     * for every row.
     */
    public FileThreatAdapter(Context context, List<ThreatFileItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public interface FileItemListener {
        void onItemClick(View view, int position);
    }

    /**
     * An inner, not static, class so that onClick can reach the adapter's current listener field.
     */
    public final class ThreatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView fileName;
        public TextView threatName;
        public CheckBox checkBox;


        public ThreatViewHolder(View itemView) {
            super(itemView);

            fileName = itemView.findViewById(R.id.txt_file_name);
            threatName = itemView.findViewById(R.id.txt_threat_name);
            checkBox = itemView.findViewById(R.id.chk_file);

            // The whole row is the click target; the listener then toggles the checkbox found
            // inside that row.
            itemView.setOnClickListener(this);
        }


        @Override
        public final void onClick(View view) {
            // Position is read when clicked, not kept from bind, so it follows inserts and
            // removals; NO_POSITION while the list is being updated, and that tap is ignored.
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
