/*
 * Shared callback object whose behaviour depends on the kind and owner passed in. An item click
 * either toggles an app's checkbox in the installed apps list, or records a permission threat
 * selection and refreshes the delete button. A Volley response fills the email checker's breach
 * list, and invoke forwards the owner as an eventTime to a_2.p. Only onItemClick looks at kind.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.applovin.exoplayer2.l.p_2;

import taltedor.AppScanResult;

import app.AppListAdapter;

import com.android.volley.Response;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import spyware.detector.remove.anithacker.appmanager.InstalledAppsFragment;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;
import spyware.detector.remove.anithacker.permissionscanner.PermissionThreatActivity;
import spyware.detector.remove.anithacker.permissionscanner.PermissionThreatAdapter;
import spyware.detector.remove.antihacker.R;

import scan.ui.BreachEntry;
import scan.ui.ProgressTask;

public final class p0_2 implements p_2.a_2, AppListAdapter.OnItemClickListener, Response.Listener,
        PermissionThreatAdapter.OnItemClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onItemClick(View view, int i) {
        switch (this.kind) {
            case 1:
                {
                    // Here the click lands on the whole row, so the chk_app checkbox is toggled by
                    // hand and its new state is copied into the item at position i.
                    InstalledAppsFragment fragment = (InstalledAppsFragment) this.owner;
                    CompoundButton button = view.findViewById(R.id.chk_app);
                    button.setChecked(!button.isChecked());
                    fragment.adapter.getItem(i).selected = button.isChecked();
                    fragment.activity.updateToolbar();
                    return;
                }
            default:
                {
                    PermissionThreatActivity permissionThreatActivity = (PermissionThreatActivity) this.owner;
                    // Here the clicked view is itself the CheckBox, so its current checked state
                    // is stored as is, without flipping it.
                    CompoundButton button = (CheckBox) view;
                    permissionThreatActivity.adapter.threatApps.get(i).selected = button.isChecked();
                    // The scan stops at the first selected entry in threats; with none selected,
                    // or an empty list, anySelected is false and the delete button is disabled.
                    Iterator it = permissionThreatActivity.threats.iterator();
                    boolean anySelected;
                    while (true) {
                        if (!it.hasNext()) {
                            anySelected = false;
                            break;
                        }
                        if (((AppScanResult) it.next()).selected) {
                            anySelected = true;
                            break;
                        }
                    }
                    if (anySelected) {
                        permissionThreatActivity.deleteButton.setEnabled(true);
                    } else {
                        permissionThreatActivity.deleteButton.setEnabled(false);
                    }
                    return;
                }
        }
    }

    public p0_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        EmailChecker2Activity emailChecker2Activity = (EmailChecker2Activity) this.owner;
        JSONArray jSONArray = (JSONArray) obj;
        // Each array element becomes one BreachEntry, with the Source field going into
        // description. An empty array adds nothing but still reaches the flag update below.
        for (int i = 0; i < jSONArray.length(); i++) {
            BreachEntry breachEntry = new BreachEntry();
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            breachEntry.title = optJSONObject.optString("Title");
            breachEntry.date = optJSONObject.optString("Date");
            breachEntry.description = optJSONObject.optString("Source");
            emailChecker2Activity.breaches.add(breachEntry);
        }
        // The delayed ProgressTask is posted only when scanFinished is already true; otherwise
        // this response schedules nothing.
        emailChecker2Activity.scanFailed = true;
        if (emailChecker2Activity.scanFinished) {
            emailChecker2Activity.handler.postDelayed(new ProgressTask(emailChecker2Activity), 500L);
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.p((b_2.a_2) this.owner, (b_2) obj);
    }
}
