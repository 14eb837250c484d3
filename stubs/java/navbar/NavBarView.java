// Stand-in for Material's NavigationBarView: one tab per menu item, the checked one bold; a tap goes to the listener.
package navbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import widgets.OnItemSelectedListener;
import widgets.MenuHolder;

public class NavBarView extends LinearLayout implements MenuHolder {
    final Menu menu;
    OnItemSelectedListener listener;

    public NavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(attr(attrs, "menu"), menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 40, 0, 40);
            // A tap never checks the item here; in Material the item becomes selected when the
            // listener returns true, but this void listener must check it itself.
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
                invalidate();
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    // The resource id of a layout attribute, found by its name (0 when absent).
    public static int attr(AttributeSet attrs, String name) {
        for (int i = attrs.getAttributeCount(); i-- > 0; ) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    // Marks the tabs from the menu's checked state each time the bar is drawn.
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean checked = menu.getItem(i).isChecked();
            TextView tab = (TextView) getChildAt(i);
            tab.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(checked ? 1 : 0.6f);
        }
        super.dispatchDraw(canvas);
    }
}
