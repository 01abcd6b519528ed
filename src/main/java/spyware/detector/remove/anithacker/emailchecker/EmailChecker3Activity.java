/*
 * Shows the breaches found by the email check. It reads the list from the "breaches" extra, puts
 * its count into the title string and adds a BreachListFragment to the container; the close image
 * gets a DialogActionClickListener.
 */
package spyware.detector.remove.anithacker.emailchecker;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.screens.AdBaseActivity;
import app.ui.DialogActionClickListener;
import scan.ui.BreachEntry;
import scan.ui.BreachListFragment;

import spyware.detector.remove.antihacker.R;

public class EmailChecker3Activity extends AdBaseActivity {
    public ArrayList<BreachEntry> breaches;
    public FragmentManager fragmentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_checker3);

        // initialize UI
        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new DialogActionClickListener(this, 1));

        // The extra must hold an ArrayList of BreachEntry; an empty list shows a count of 0 in the
        // title.
        breaches = (ArrayList<BreachEntry>) getIntent().getSerializableExtra("breaches");

        TextView txtBreachesFound = findViewById(R.id.txt_breaches_found);
        txtBreachesFound.setText(getString(R.string.email_checker_threat_title, breaches.size()));

        fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        BreachListFragment breachListFragment = new BreachListFragment();
        ft.replace(R.id.fragment_container, breachListFragment);
        ft.commit();
        // Runs the replace immediately, so the fragment is attached before onCreate returns.
        fragmentManager.executePendingTransactions();
    }
}
