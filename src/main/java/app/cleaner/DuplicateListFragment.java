/*
 * Fragment that shows the list of duplicate groups. It inflates its layout, makes an optional
 * toolbar the host DuplicateSearch1Activity's action bar, and puts a new DuplicateGroupAdapter on
 * a vertical RecyclerView. The adapter, delete button and total-size text are kept in public
 * fields. Nothing here fills the adapter, sets the text or sets a click handler on the button.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;
import spyware.detector.remove.antihacker.R;

public class DuplicateListFragment extends Fragment {
    public DuplicateGroupAdapter adapter;
    public Button deleteButton;
    public RecyclerView recyclerView;
    public TextView totalSizeText;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_duplicate_search2, viewGroup, false);
        Toolbar toolbar = inflate.findViewById(R.id.toolbar);
        // Runs only when the layout has a toolbar. The casts require the host to be
        // DuplicateSearch1Activity; the up button is shown and the title hidden.
        if (toolbar != null) {
            ((DuplicateSearch1Activity) getActivity()).setSupportActionBar(toolbar);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        this.totalSizeText = inflate.findViewById(R.id.txt_total_size);
        this.recyclerView = inflate.findViewById(R.id.duplicates_file_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The activity is the adapter's context, so thumbnails are built with its resources.
        DuplicateGroupAdapter duplicateGroupAdapter = new DuplicateGroupAdapter(getActivity());
        this.adapter = duplicateGroupAdapter;
        this.recyclerView.setAdapter(duplicateGroupAdapter);
        this.deleteButton = inflate.findViewById(R.id.btn_delete_files);
        return inflate;
    }
}
