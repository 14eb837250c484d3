/*
 * Full-screen dialog on a transparent background that shows the dialog_info layout. It closes
 * through a ClickAction on its button and pulses its icon while open.
 */
package app.home.list;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import common.ClickAction;

import pribelix.killmyapps.R;

public final class InfoDialog extends Dialog {
    public InfoDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        ((Button) findViewById(R.id.close_dialog_btn)).setOnClickListener(new ClickAction(2,this));
        ObjectAnimator value = ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.dialog_icon),
				PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F,0.8F, 1.0F),
				PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F,0.8F, 1.0F));
		value.setDuration(2000L);
		// One cycle shrinks the icon to 80% and back over 2 s. 30 repeats make 31 cycles, about 62
		// s in all.
		value.setRepeatCount(30);
		value.start();
    }
}
