/*
 * A RecyclerView adapter that shows AppEntry rows inflated from R.layout.recycler_app_row, each
 * with icon, name, last-update date, checkbox and an optional size. setItems swaps in the caller's
 * list and selectAll rewrites every entry's flag, and both redraw the whole list. A tap on a row
 * goes to ViewHolder.onClick, which passes the current adapter position to the registered
 * listener. totalSize sums sizeMb over whatever list is current.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import spyware.detector.remove.antihacker.R;

public final class AppListAdapter extends RecyclerView.Adapter {
    public OnItemClickListener listener;
    public List<AppEntry> items = new ArrayList<AppEntry>();
    /**
     * When false, binding hides each row's size container instead of filling it.
     */
    public boolean showSize = true;
    public LayoutInflater inflater;
    public int layoutRes;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Gives 0.0 for an empty list; a null sizeMb would throw when unboxed.
     */
    public final Double totalSize() {
        double totalSize = 0.0;
        for (AppEntry item : items) {
            totalSize += item.info.sizeMb;
        }
        return totalSize;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder appVh = (ViewHolder) holder;
        AppEntry entry = items.get(position);
        appVh.iconView.setImageDrawable(entry.icon);
        appVh.nameView.setText(entry.info.name);
        TextView dateTv = appVh.dateView;
        AppInfo info = entry.info;
        Long lastUpdateTime = info.lastUpdateTime;
        // lastUpdateTime holds epoch milliseconds, which is what Date expects.
        Date date = new Date(lastUpdateTime.longValue());
        // Prints the date as a four-digit year, month and day joined by hyphens.
        dateTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
        appVh.checkBox.setChecked(entry.selected);
        if (showSize) {
            // One decimal place in the device locale, so 12.345 shows as "12.3" where the decimal
            // separator is a dot.
            appVh.sizeView.setText(String.format(Locale.getDefault(), "%.1f", entry.info.sizeMb));
        } else {
            appVh.sizeContainer.setVisibility(View.GONE);
        }
    }

    public AppListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = R.layout.recycler_app_row;
    }

    public final void selectAll(boolean selected) {
        for (AppEntry e : items) {
            e.selected = selected;
        }
        // Rebinds every row so each checkbox picks up the new flag.
        notifyDataSetChanged();
    }

    public final AppEntry getItem(int position) {
        return items.get(position);
    }

    public final void setItems(List<AppEntry> items) {
        // Stores the caller's list itself, so later changes to it appear only after another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(this.layoutRes, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Looks up the row's child views once when a row is inflated and reuses them on every bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView nameView;
        public TextView sizeView;
        public TextView dateView;
        public CheckBox checkBox;
        public LinearLayout sizeContainer;

        @Override
        public final void onClick(View view) {
            OnItemClickListener onItemClickListener = AppListAdapter.this.listener;
            // getAdapterPosition can be NO_POSITION (-1) while an update is pending; that tap is
            // ignored.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        public ViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.img_app_icon);
            this.nameView = view.findViewById(R.id.txt_app_name);
            this.sizeView = view.findViewById(R.id.txt_app_size);
            this.dateView = view.findViewById(R.id.txt_app_date);
            this.checkBox = view.findViewById(R.id.chk_app);
            this.sizeContainer = view.findViewById(R.id.txt_app_size_container);
            // The whole row is the click target, not only the checkbox.
            view.setOnClickListener(this);
        }
    }
}
