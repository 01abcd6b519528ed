/*
 * Activity base with a toolbar installed as the action bar; its home (up) item runs the same
 * interstitial-then-navigate flow through AdHelper that AdBaseActivity uses for back.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.helper.AdHelper;
import spyware.detector.remove.antihacker.R;

@SuppressLint("Registered")
public class ToolbarActivity extends AdBaseActivity  {

	// Lets other classes run the inherited back navigation of this activity.
	public static void toolbarSuperBackPressed(final ToolbarActivity activity) {

		activity.superOnBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		if (item.getItemId() == android.R.id.home) {

			ToolbarBackNavigation backNavigation = new ToolbarBackNavigation(ToolbarActivity.this, 2);
			AdHelper.showInterstitialThen(ToolbarActivity.this, true, backNavigation);
		}

		// The superclass is still called for the home item, after the ad step has been started.
		return super.onOptionsItemSelected(item);
	}

	public final void setToolbarColor(final String color) {

		findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(color));
	}

	public void setupToolbar() {

		Toolbar toolbar = findViewById(R.id.toolbar);

		// Layouts without a toolbar view are left unchanged, and getSupportActionBar is used only
		// after setSupportActionBar has installed one.
		if (toolbar != null) {

			setSupportActionBar(toolbar);

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}

	private void superOnBackPressed() {

		super.onBackPressed();
	}
}
