/*
 * RecyclerView adapter for duplicate groups, each a Pair of a head FileEntry and the List of
 * FileEntry items in that group. Each outer row shows the head's name, path and icon, and holds a
 * nested RecyclerView whose InnerFileAdapter lists the group's entries with a checkbox each. The
 * head's expanded flag decides whether the nested list is visible and which way the arrow points,
 * and ArrowToggleListener flips that flag and rebinds the row. The entries' selected flags are set
 * through CheckedChangeListener and read later by DeleteDuplicatesTask.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import spyware.detector.remove.antihacker.R;

public final class DuplicateGroupAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Untyped list of Pair(FileEntry, List of FileEntry). Nothing in this class fills it; it is
     * read both by the binder and by DeleteDuplicatesTask.
     */
    public ArrayList groups = new ArrayList();
    public LayoutInflater inflater;

    /**
     * Holds the views of one outer row. The nested list gets its vertical LinearLayoutManager
     * once, here, while its adapter is replaced on every bind.
     */
    public final class OuterRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView arrow;
        public ImageView icon;
        public TextView nameText;
        public TextView pathText;
        public View rowView;
        public LinearLayout subListContainer;
        public RecyclerView subList;

        public OuterRowHolder(View view) {
            super(view);
            this.rowView = view;
            this.icon = view.findViewById(R.id.img_file_icon);
            this.arrow = view.findViewById(R.id.img_arrow);
            this.nameText = view.findViewById(R.id.txt_app_name);
            this.pathText = view.findViewById(R.id.txt_file_path);
            this.subListContainer = view.findViewById(R.id.sublist_container);
            RecyclerView recyclerView = view.findViewById(R.id.sublist_recycler);
            this.subList = recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }

        @Override
        public final void onClick(View view) {
            // Row clicks are handled by the ArrowToggleListener set during binding; this does
            // nothing.
        }
    }

    /**
     * One file, with its lower-cased extension and two UI flags. Here, expanded is read only for
     * group heads. Selected starts true, so every entry counts for deletion until it is unchecked.
     */
    public static final class FileEntry {
        public File file;
        public String extension;
        public boolean expanded = false;
        public boolean selected = true;

        public FileEntry(File file) {
            this.file = file;
            // The extension is taken from the file URI string; lower-casing lets a name such as
            // IMG.JPG count as jpg in isImage.
            this.extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase();
        }

        public final String getPath() {
            return this.file.getAbsolutePath();
        }

        public final boolean isImage() {
            // Only png and jpg get thumbnails; any other extension gets the layout's icon.
            return this.extension.equals("png") || this.extension.equals("jpg");
        }
    }

    public DuplicateGroupAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OuterRowHolder outerRowHolder = (OuterRowHolder) viewHolder;
        // The Pair's first element is the head shown on this row, and its second is the list of
        // entries for the nested list.
        Pair pair = (Pair) this.groups.get(i);
        FileEntry fileEntry = (FileEntry) pair.first;
        outerRowHolder.nameText.setText(fileEntry.file.getName());
        outerRowHolder.pathText.setText(fileEntry.getPath());
        if (fileEntry.isImage()) {
            // Decodes the whole image file at bind time, then scales it down to a 50x50 thumbnail.
            outerRowHolder.icon.setImageDrawable(new BitmapDrawable(this.context.getResources(), ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(fileEntry.getPath()), 50, 50)));
        } else {
            outerRowHolder.icon.setImageResource(R.drawable.duplicate_file);
        }
        // A new InnerFileAdapter is built on each bind over the same list object, so checkbox
        // changes land in the group's shared entries.
        outerRowHolder.subList.setAdapter(new InnerFileAdapter(this.inflater.getContext(), (List) pair.second));
        // GONE rather than INVISIBLE, so a collapsed group's nested list takes up no space.
        outerRowHolder.subListContainer.setVisibility(fileEntry.expanded ? View.VISIBLE : View.GONE);
        // A recycled holder keeps its last angle, so it is set from the flag: 0 open, 180 closed.
        outerRowHolder.arrow.setRotation(fileEntry.expanded ? 0.0f : 180.0f);
        // A new listener is attached on each bind so that it captures this row's entry, holder and
        // position.
        outerRowHolder.rowView.setOnClickListener(new ArrowToggleListener(this, fileEntry, outerRowHolder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is only one row type, so the viewType argument is not used.
        return new OuterRowHolder(this.inflater.inflate(R.layout.recycler_file_duplicate_outer_row, viewGroup, false));
    }

    /**
     * Lists the entries of one group inside an outer row, reading and writing the same FileEntry
     * objects held in the outer adapter's groups.
     */
    public static final class InnerFileAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<FileEntry> items;
        public LayoutInflater inflater;

        public static final class InnerRowHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;
            public ImageView icon;
            public TextView nameText;
            public TextView pathText;

            public InnerRowHolder(View view) {
                super(view);
                this.nameText = view.findViewById(R.id.txt_file_name);
                this.pathText = view.findViewById(R.id.txt_file_path);
                this.icon = view.findViewById(R.id.img_file_icon);
                this.checkBox = view.findViewById(R.id.chk_file);
            }
        }

        public InnerFileAdapter(Context context, List<FileEntry> list) {
            this.inflater = LayoutInflater.from(context);
            this.items = list;
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            InnerRowHolder innerRowHolder = (InnerRowHolder) viewHolder;
            FileEntry fileEntry = this.items.get(i);
            innerRowHolder.nameText.setText(fileEntry.file.getName());
            innerRowHolder.pathText.setText(fileEntry.getPath());
            if (fileEntry.isImage()) {
                Context context = this.context;
                // Same 50x50 thumbnail path as the outer row, following the same png and jpg rule.
                Bitmap decodeFile = BitmapFactory.decodeFile(fileEntry.getPath());
                innerRowHolder.icon.setImageDrawable(new BitmapDrawable(context.getResources(), ThumbnailUtils.extractThumbnail(decodeFile, 50, 50)));
            } else {
                innerRowHolder.icon.setImageResource(R.drawable.duplicate_file);
            }
            // A recycled row still carries the listener of the entry it showed before.
            innerRowHolder.checkBox.setOnCheckedChangeListener(null);
            // The box shows the entry's flag, which starts true, so rows appear checked until the
            // user unchecks them.
            innerRowHolder.checkBox.setChecked(fileEntry.selected);
            // Attached only after the state is set, so only changes made after this bind update
            // entry.selected.
            innerRowHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(fileEntry));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new InnerRowHolder(this.inflater.inflate(R.layout.recycler_file_duplicate_inner_row, viewGroup, false));
        }
    }
}
