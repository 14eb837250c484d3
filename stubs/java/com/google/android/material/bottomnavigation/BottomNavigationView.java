// Stand-in for Material's BottomNavigationView: the app's bottom bar of screens.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import navbar.NavBarView;

public class BottomNavigationView extends NavBarView {
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
