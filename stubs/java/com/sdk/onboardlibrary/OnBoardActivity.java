// Stand-in for the onboarding library's OnBoardActivity (com.sdk.onboardlibrary), which no registry
// serves: shows the onboarding pages one after another, the last with a consent box that enables its
// button, and records "onboard"/"shown" = true when the user finishes.
package com.sdk.onboardlibrary;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.onboard.ButtonEnableListener;
import spyware.detector.remove.antihacker.R;

public class OnBoardActivity extends AppCompatActivity {
    private String[] pages;
    private int page;
    private TextView text;
    private CheckBox consent;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = getResources().getStringArray(R.array.onboard_pages);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        text = new TextView(this);
        text.setTextSize(20);
        consent = new CheckBox(this);
        consent.setText(R.string.onboard_consent);
        next = new Button(this);
        consent.setOnCheckedChangeListener(new ButtonEnableListener(next));
        next.setOnClickListener(v -> {
            if (page < pages.length - 1) {
                page++;
                show();
            } else {
                getSharedPreferences("onboard", MODE_PRIVATE).edit().putBoolean("shown", true).apply();
                finish();
            }
        });
        root.addView(text);
        root.addView(consent);
        root.addView(next);
        setContentView(root);
        show();
    }

    private void show() {
        boolean last = page == pages.length - 1;
        text.setText(pages[page]);
        consent.setVisibility(last ? View.VISIBLE : View.GONE);
        next.setText(last ? R.string.onboard_start : R.string.onboard_next);
        next.setEnabled(!last || consent.isChecked());
    }
}
