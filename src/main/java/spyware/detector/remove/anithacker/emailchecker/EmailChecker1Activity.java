/*
 * Collects an email address and wires the check button to a ManagerButtonListener built with this
 * activity and 1, and the install button to an OpenStoreListener.
 */
package spyware.detector.remove.anithacker.emailchecker;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import appmanager.ManagerButtonListener;
import app.screens.ExitDialogActivity;

import scan.ui.OpenStoreListener;
import spyware.detector.remove.antihacker.R;

public class EmailChecker1Activity extends ExitDialogActivity {
    /**
     * Public field set in onCreate and null until then; it holds the view the address is typed
     * into.
     */
    public EditText emailInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_checker1);

        // setupToolbar runs both before and after the buttons are wired up.
        setupToolbar();

        emailInput = findViewById(R.id.edit_email);
        Button btnCheck = findViewById(R.id.btn_check_email);
        btnCheck.setOnClickListener(new ManagerButtonListener(this, 1));

        findViewById(R.id.btn_install).setOnClickListener(new OpenStoreListener(this));

        setupToolbar();
    }
}
