/*
 * Shows the breach list held by EmailChecker3Activity in a RecyclerView. The fragment builds a
 * BreachAdapter over that same list. Each bound row shows a title, a date and an HTML description,
 * expands or collapses on click through BreachRowClickListener, and loads its logo in an
 * IconLoadTask. The tag on the logo view ties each download to the row it was started for.
 */
package scan.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.screens.FragmentClickListener;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker3Activity;
import spyware.detector.remove.antihacker.R;

public class BreachListFragment extends Fragment {
    public BreachAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checker1, container, false);
        Button button = view.findViewById(R.id.btn_continue);

        button.setOnClickListener(new FragmentClickListener(this, 1));
        Context ctx = requireContext();
        // The adapter gets a reference to the activity's list, so rows show whatever that list
        // holds when they are bound; the cast fails unless the host is an EmailChecker3Activity.
        ArrayList breaches = ((EmailChecker3Activity) requireActivity()).breaches;
        adapter = new BreachAdapter(ctx, breaches);
        recyclerView = view.findViewById(R.id.breaches_list);
        // The context constructor gives LinearLayoutManager's vertical layout.
        LinearLayoutManager llm = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        return view;
    }

    public static final class BreachAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public List<BreachEntry> breaches;

        public BreachAdapter(Context ctx, List<BreachEntry> breaches) {
            inflater = LayoutInflater.from(ctx);
            this.breaches = breaches;
        }

        @Override
        public final int getItemCount() {
            // The row count comes straight from the shared list.
            return breaches.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            BreachAdapter.BreachViewHolder h = (BreachAdapter.BreachViewHolder) holder;
            BreachEntry entry = breaches.get(pos);
            h.titleView.setText(entry.title);
            h.dateView.setText(entry.date);

            // From API 24 fromHtml takes a flags argument; older versions use the single-argument
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                h.descriptionView.setText(Html.fromHtml(entry.description, 63));
            }
            else {
                h.descriptionView.setText(Html.fromHtml(entry.description));
            }

            // Expanded rows show the arrow at 0 degrees with the description visible. Collapsed
            // rows turn the arrow 180 degrees and hide the description with GONE, so it takes no
            // space. Both are set on every bind because a recycled view keeps the previous row's
            // state.
            h.arrowView.setRotation(entry.expanded ? 0.0F : 180.0F);
            h.descriptionContainer.setVisibility(entry.expanded ? View.VISIBLE : View.GONE);
            // A new listener on each bind captures this entry and position, replacing the one left
            // by the row that last used the view.
            h.itemView.setOnClickListener(new BreachRowClickListener(this, entry, pos));

            // A reused view still holds the earlier row's logo, tint and download. It is tagged
            // with this row's logo, so that download is not written into it.
            h.logoView.setTag(entry.logoPath);
            if (entry.logoPath != null) {
                // Removes the tint applied below for logo-less rows, which the view may still
                // carry from an earlier row.
                h.logoView.clearColorFilter();
                // Each bind starts a new download; the tag set above lets any older download for
                // this view be ignored when it completes.
                new BreachListFragment.IconLoadTask(h.logoView).execute(new String[]{entry.logoPath});
            }
            else {
                h.logoView.setImageDrawable(null);
                h.logoView.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int pos) {
            // Every row uses the same layout; attachToRoot is false because RecyclerView attaches
            // the view itself.
            View view = inflater.inflate(R.layout.recycler_breach_row, container, false);
            return new BreachAdapter.BreachViewHolder(view);
        }

        public final class BreachViewHolder extends RecyclerView.ViewHolder {
            public ImageView logoView;
            public ImageView arrowView;
            public View itemView;
            public LinearLayout descriptionContainer;
            public TextView descriptionView;
            public TextView dateView;
            public TextView titleView;

            /**
             * Looks up all row views once, so onBindViewHolder can set them without repeated
             * findViewById calls.
             */
            public BreachViewHolder(View view) {
                super(view);
                itemView = view;
                titleView = view.findViewById(R.id.txt_breach_title);
                dateView = view.findViewById(R.id.txt_breach_date);
                descriptionView = view.findViewById(R.id.txt_breach_description);
                descriptionContainer = view.findViewById(R.id.description_container);
                arrowView = view.findViewById(R.id.img_arrow);
                logoView = view.findViewById(R.id.img_breach_icon);
            }
        }
    }

    /**
     * Fetches a logo bitmap off the UI thread. Any IOException, including a malformed URL, or data
     * that cannot be decoded yields null, and then the view keeps its current image, as it does
     * once the view has been bound to another row.
     */
    public static final class IconLoadTask extends AsyncTask {
        public ImageView iconView;
        public String path;

        public IconLoadTask(ImageView iconView) {
            this.iconView = iconView;
        }

        @Override
        public final Object doInBackground(Object[] path) {
            Bitmap result = null;
            String[] array = (String[]) path;
            // Kept for onPostExecute, which AsyncTask runs on the UI thread after this method
            // returns.
            this.path = array[0];

            // try-with-resources closes the stream after decoding, whether decoding succeeds or
            // throws.
            try (InputStream stream = new URL(array[0]).openStream()) {
                result = BitmapFactory.decodeStream(stream);
            }
            catch (IOException ignored) {}

            return result;
        }

        @Override
        public final void onPostExecute(Object bitmap) {
            // The tag check compares the path recorded in doInBackground with the tag that
            // onBindViewHolder last set on this view.
            if (bitmap != null && path.equals(iconView.getTag())) {
                iconView.setImageBitmap((Bitmap) bitmap);
            }
        }
    }
}
