/*
 * Keeps one button enabled exactly while a watched checkbox or switch is checked.
 */
package app.onboard;

import android.widget.Button;
import android.widget.CompoundButton;

public final class ButtonEnableListener implements CompoundButton.OnCheckedChangeListener {

    public final Button button;

    public ButtonEnableListener(Button button) {
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // this.button is needed because the parameter of the same name is the toggle that changed.
        this.button.setEnabled(isChecked);
    }
}
