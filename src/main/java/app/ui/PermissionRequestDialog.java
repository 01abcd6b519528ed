/*
 * Full-screen dialog that lists permission names in a RecyclerView, one row per string. The dialog
 * and its adapter share one list object. addPermission only appends to that list and never
 * notifies the adapter, so the rows reflect the additions made before the list is first drawn.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import spyware.detector.remove.antihacker.R;

public final class PermissionRequestDialog extends FullscreenDialog {

    /**
     * Shared with the adapter by reference; the adapter reads it directly for the item count and
     * for each bind.
     */
    public ArrayList<String> permissions;

    public PermissionAdapter adapter;

    public PermissionRequestDialog(final Context context) {
        super(context, R.layout.dialog_request_permission);
        permissions = new ArrayList<>();
        // Given this same list object, so later appends change what getItemCount reports.
        adapter = new PermissionAdapter(this.getContext(), permissions);
        final RecyclerView recyclerView = findViewById(R.id.dialog_permissions_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void addPermission(final String permission){
        permissions.add(permission);
    }

    public static final class PermissionAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public int layoutRes;
        public List<String> items;
        public PermissionAdapter(final Context context, final List<String> items) {
            this.inflater = LayoutInflater.from(context);
            this.layoutRes = R.layout.dialog_request_permission_row;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself, while the parent
            // still supplies its layout params.
            final View root = inflater.inflate(layoutRes, parent, false);
            return new PermissionViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only this holder type; the row
            // shows the string exactly as it was added.
            final PermissionViewHolder h = (PermissionViewHolder) holder;
            final String s = items.get(position);
            h.label.setText(s);
        }

        public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            /**
             * The label is looked up once per row view, so later binds reuse it without another
             * search.
             */
            public PermissionViewHolder(@NonNull View view) {
                super(view);
                label = view.findViewById(R.id.dialog_txt_permission);
            }
        }
    }

}
