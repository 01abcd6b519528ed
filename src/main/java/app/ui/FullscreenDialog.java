/*
 * Base dialog that fills the screen, shows the given layout without a title, and cannot be
 * cancelled by the back key or an outside touch.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.R;

public class FullscreenDialog extends Dialog {


    public FullscreenDialog(final Context context, final int layout) {
        super(context, R.style.Theme_AppCompat_DayNight_Dialog_MinWidth);
        // The title feature must be requested before setContentView, or Android throws.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setCancelable(false);
        setContentView(layout);
        super.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        super.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
