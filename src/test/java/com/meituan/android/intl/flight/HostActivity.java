/*
 * Builds the module's homepage card through FlightINTLCardModuleInterface, puts it in a bare
 * FrameLayout and keeps every height the card reports. Tests can then read both the fragment and
 * its height history as soon as setup returns.
 */
package com.meituan.android.intl.flight;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.meituan.android.intl.flight.moduleinterface.FlightINTLCardModuleInterface;
import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.trafficayers.business.homepage.HomepageCardHeight;

import java.util.ArrayList;
import java.util.List;

/** The host's part: a screen that shows the module's homepage card (bundle from the "card" extra) and hears its height. */
public class HostActivity extends AppCompatActivity {
    public Fragment card;
    public final List<Integer> heights = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate because AppCompatActivity refuses to build its
        // views under a theme that is not an AppCompat one.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The container needs an id of its own, different from android.R.id.content, so the
        // fragment transaction below can target it.
        root.setId(android.R.id.content + 1);
        setContentView(root);
        // The created card must also implement HomepageCardHeight, because the next statement
        // casts it without a check.
        card = new FlightINTLCardModuleInterface().createFragment(this, null, "homepage", getIntent().getBundleExtra("card"));
        ((HomepageCardHeight) card).setCardHeightChangedListener(new CardHeightChangedListener() {
            @Override
            public void onCardHeightChanged(int delta, int height) {
                // Only the absolute height is kept and delta is dropped, so heights lists the
                // reported heights in arrival order.
                heights.add(height);
            }
        });
        // commitNow attaches the card synchronously, so card.getView() already returns its view
        // when the activity's setup returns.
        getSupportFragmentManager().beginTransaction().add(root.getId(), card).commitNow();
    }
}
