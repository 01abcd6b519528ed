/*
 * Hosts the home screen, made of a navigation drawer, a three-tab pager and a settings button.
 * onCreate builds the views and wires a drawer toggle to the toolbar's navigation icon. It
 * attaches click listeners to the drawer entries and links tabs and pages through a mediator. It
 * also launches the onboarding screen until a stored flag says it was shown. Back presses and the
 * home button are routed through the drawer, so back closes it and the toolbar icon opens it.
 */
package spyware.detector.remove.anithacker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import actions.IndexedClickListener;

import app.ui.HomeTabTitles;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sdk.onboardlibrary.OnBoardActivity;

import compat.DrawerToggleListener;

import java.util.Objects;

import app.security.ui.ScanFragment;
import app.security.ui.SecurityScoreFragment;
import app.security.ui.ToolsFragment;

import app.screens.ToolbarActivity;

import spyware.detector.remove.antihacker.R;

import app.ui.ActionClickListener;
import app.ui.AppThreatClickListener;
import app.ui.DuplicateSearchClickListener;
import app.ui.PageChangeAdListener;
import app.ui.TalteDorClickListener;
import app.ui.SettingsClickListener;
import app.ui.TestsOpenClickListener;

public class MainActivity extends ToolbarActivity {
    /**
     * This is the starting value of selectedTab; position 0 is the security score page.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public int selectedTab = DEFAULT_TAB_INDEX;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabLayout = findViewById(R.id.tabs);
        // Passing null removes the ripple drawn when a tab is tapped.
        tabLayout.setTabRippleColor(null);
        viewPager = findViewById(R.id.viewpager);

        drawerLayout = findViewById(R.id.drawer);
        // The toolbar field must be set before setupToolbar runs, because that method hands it to
        // setSupportActionBar.
        toolbar = findViewById(R.id.toolbar);
        setupToolbar();

        // The listener keeps the drawer and the hamburger/arrow icon in sync while the drawer
        // slides.
        DrawerToggleListener hamburger = new DrawerToggleListener(this, drawerLayout);
        DrawerLayout dl = drawerLayout;
        Objects.requireNonNull(dl);
        dl.addDrawerListener(hamburger);
        // This aligns the icon with the drawer's current state: position 1 (drawer open) shows the
        // arrow and position 0 (closed) shows the hamburger.
        hamburger.setPosition(hamburger.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0f : 0.0f);
        DrawerArrowDrawable icon = hamburger.arrowDrawable;
        // The accessibility description names the next action: the close text when the drawer is
        // open, the open text when it is closed.
        int toSet = hamburger.drawerLayout.isDrawerOpen(GravityCompat.START) ? hamburger.closeDescriptionRes : hamburger.openDescriptionRes;
        // The icon is set in both branches. The else branch only adds a warning, and since
        // warnedHomeAsUp then stays true, the warning is logged once at most.
        if (hamburger.warnedHomeAsUp || hamburger.delegate.isNavigationVisible()) {
            hamburger.delegate.setNavigationIcon(icon, toSet);
        } else {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            hamburger.warnedHomeAsUp = true;
            hamburger.delegate.setNavigationIcon(icon, toSet);
        }

        // Each drawer entry gets its own listener, and the integer argument is passed to that
        // listener unchanged.
        findViewById(R.id.drawer_back).setOnClickListener(new AppThreatClickListener(this,0));
        findViewById(R.id.drawer_rate_us).setOnClickListener(new TalteDorClickListener(this,0));
        findViewById(R.id.drawer_testing).setOnClickListener(new TestsOpenClickListener(this));
        findViewById(R.id.drawer_copyfind).setOnClickListener(new DuplicateSearchClickListener(this));
        findViewById(R.id.drawer_applock).setOnClickListener(new IndexedClickListener(this,2));
        findViewById(R.id.drawer_boost).setOnClickListener(new ActionClickListener(this,0));

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // attach requires the adapter set just above. The mediator builds one tab per adapter
        // item, and HomeTabTitles supplies the titles.
        TabLayoutMediator m = new TabLayoutMediator(tabLayout, viewPager, HomeTabTitles.INSTANCE);
        m.attach();
        viewPager.registerOnPageChangeCallback(new PageChangeAdListener(this));

        // Onboarding opens on every launch until shown=true is written into the onboard
        // preferences.
        if (!getSharedPreferences("onboard", MODE_PRIVATE).getBoolean("shown", false)) {
            startActivity(new Intent(this, OnBoardActivity.class));
        }
    }

    /**
     * Overrides the base version: it installs the toolbar as the action bar and shows the home/up
     * button that opens the drawer. It also hides the title and wires the settings button.
     */
    @Override
    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        findViewById(R.id.btn_settings).setOnClickListener(new SettingsClickListener(this, 0));
    }

    /**
     * Back first closes an open drawer; the activity's normal back handling runs only when the
     * drawer is already closed.
     */
    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The home/up item (android.R.id.home) opens the drawer, and returning true marks the item as
     * handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Supplies the pager's three pages, creating a new fragment for a position whenever the pager
     * asks for one.
     */
    public static final class MainPagerAdapter extends FragmentStateAdapter {
        public MainPagerAdapter(FragmentActivity fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment createFragment(int pos) {
            // Position 0 and any other unlisted position give the score page, 1 gives the scan
            // page and 2 the tools page. This order pairs with the titles HomeTabTitles gives each
            // position.
            switch (pos) {
                case 1:
                    return new ScanFragment();
                case 2:
                    return new ToolsFragment();
                case 0:
                default:
                    return new SecurityScoreFragment();
            }
        }

        @Override
        public final int getItemCount() {
            // The count must stay in step with the cases above; a larger count would show extra
            // score pages through the default branch.
            return 3;
        }
    }
}
