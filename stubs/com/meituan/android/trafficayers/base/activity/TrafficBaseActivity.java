// Stand-in for the maker's base classes: an AppCompat activity with a toolbar: getThemeStyle() is applied as its
// theme; setContentView puts a Toolbar (holding the layout getToolbarLayout()/getToolbarLayoutId())
// above the content and makes it the action bar; its navigation icon (setUpIndicator) goes back.
package com.meituan.android.trafficayers.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class TrafficBaseActivity extends AppCompatActivity implements ToolbarProvider {
    protected Toolbar toolbar;
    private View actionBarView;
    private int upIndicator;

    /** The theme of the activity (0: the manifest's). */
    public int getThemeStyle() {
        return 0;
    }

    /** The layout shown in the toolbar (0: none). */
    public int getToolbarLayout() {
        return 0;
    }

    public int getToolbarLayoutId() {
        return getToolbarLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getThemeStyle() != 0) {
            setTheme(getThemeStyle());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        int toolbarLayout = getToolbarLayoutId();
        if (toolbarLayout != 0) {
            View view = LayoutInflater.from(this).inflate(toolbarLayout, toolbar, false);
            if (view instanceof Toolbar) {
                toolbar = (Toolbar) view;
            } else {
                toolbar.addView(view);
            }
            actionBarView = view;
        }
        root.addView(toolbar, new LinearLayout.LayoutParams(-1, -2));
        root.addView(LayoutInflater.from(this).inflate(layoutResID, root, false), new LinearLayout.LayoutParams(-1, 0, 1f));
        super.setContentView(root);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(toolbarLayout == 0);
        }
        if (upIndicator != 0) {
            toolbar.setNavigationIcon(upIndicator);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /** The view shown in the toolbar (the toolbar itself when it has no layout). */
    public View getActionBarView() {
        return actionBarView != null ? actionBarView : toolbar;
    }

    public void setBackIcon(int resId) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(resId);
        }
    }

    /** The toolbar's back icon (set before or after setContentView). */
    public void setUpIndicator(int resId) {
        upIndicator = resId;
        setBackIcon(resId);
    }

    public void setNavigationIcon(int resId) {
        setBackIcon(resId);
    }
}
