/*
 * Exercises FlightCountryListActivity through Robolectric. The intent from buildIntent must
 * resolve to this activity in the manifest, and the rows are read straight from the list adapters.
 * Typing in the search field switches between the grouped country list and a result list. Helpers
 * find views by the platform ids the screen uses: the search EditText, its parent as the body,
 * widget_frame holding the grouped list, and a ListView child of the body for results. A pick is
 * checked through the result the activity sets before it finishes.
 */
package com.meituan.android.intl.flight.business.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.business.city.activity.BaseCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlightCountryListActivityTest {
    private FlightCountryListActivity activity;
    private EditText search;
    private ViewGroup body;

    private void start() {
        Intent intent = FlightCountryListActivity.buildIntent();
        // Resolving the intent first proves the manifest routes it to this activity; the idle
        // after setup runs any work posted while the screen was created.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(FlightCountryListActivity.class.getName(), info.activityInfo.name);
        activity = Robolectric.buildActivity(FlightCountryListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        search = activity.findViewById(android.R.id.edit);
        // The search field's parent holds both lists, and the helpers below search it.
        body = (ViewGroup) search.getParent();
    }

    /**
     * Each row view is built fresh from the adapter, so header rows and country rows both appear
     * in adapter order; every row view must be a TextView.
     */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return texts;
    }

    private ListView countryList() {
        return (ListView) body.findViewById(android.R.id.widget_frame).findViewById(android.R.id.list);
    }

    /**
     * Only direct children of the body are checked, so the grouped list, which sits inside
     * widget_frame, is never returned here.
     */
    private ListView resultList() {
        for (int i = 0; i < body.getChildCount(); i++) {
            if (body.getChildAt(i) instanceof ListView) {
                return (ListView) body.getChildAt(i);
            }
        }
        throw new AssertionError("no result list");
    }

    private void type(String text) {
        // Idling after setText lets the text listener and any filtering it posts finish before the
        // assertions run.
        search.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pick must finish the activity with RESULT_OK and put the name and the code under
     * BaseCityActivity's result keys.
     */
    private void assertPicked(String name, String code) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(name, shadow.getResultIntent().getStringExtra(BaseCityActivity.RESULT_CITY_NAME));
        assertEquals(code, shadow.getResultIntent().getStringExtra(BaseCityActivity.RESULT_CITY_CODE));
    }

    @Test
    public void listsAssetCountriesFindsThemByNameAndReturnsThePick() {
        start();
        assertEquals("中文/英文", search.getHint().toString());
        List<String> rows = rows(countryList());
        // The list opens with the 热门国家 header and five popular countries, then letter headers each
        // followed by their countries.
        assertEquals(Arrays.asList("热门国家", "韩国", "美国", "日本", "泰国", "中国", "A", "澳大利亚", "D", "德国"), rows.subList(0, 10));
        assertEquals("中国", rows.get(rows.size() - 1));
        assertEquals(1 + 5 + 10 + 11, rows.size());

        type("Jap");
        // Any non-empty query hides the grouped list's frame and shows matches as rows of name,
        // two spaces, then code. A Latin fragment and a Chinese fragment each find one country.
        assertEquals(View.GONE, body.findViewById(android.R.id.widget_frame).getVisibility());
        assertEquals(Arrays.asList("日本  JP"), rows(resultList()));
        assertEquals(View.VISIBLE, resultList().getVisibility());

        type("澳大");
        assertEquals(Arrays.asList("澳大利亚  AU"), rows(resultList()));

        type("Atlantis");
        // When a query matches nothing, the result list is hidden and the android.R.id.empty view
        // is shown instead.
        assertEquals(View.GONE, resultList().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());

        type("Jap");
        ListView results = resultList();
        // Tapping a result returns the bare country name, without the code shown in the row.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertPicked("日本", "JP");
    }

    @Test
    public void clearingTheSearchShowsTheListAgainWhereATapPicks() {
        start();
        type("Thai");
        assertEquals(Arrays.asList("泰国  TH"), rows(resultList()));
        // Emptying the query brings the grouped list back and hides both the results and the empty
        // view.
        type("");
        assertEquals(View.VISIBLE, body.findViewById(android.R.id.widget_frame).getVisibility());
        assertEquals(View.GONE, resultList().getVisibility());
        assertEquals(View.GONE, activity.findViewById(android.R.id.empty).getVisibility());

        ListView list = countryList();
        int germany = rows(list).indexOf("德国");
        // The row just above 德国 is its letter header and is disabled, so only country rows can be
        // picked; the click goes to 德国's own index.
        assertTrue(!list.getAdapter().isEnabled(germany - 1));
        list.performItemClick(list.getAdapter().getView(germany, null, list), germany, germany);
        assertPicked("德国", "DE");
    }
}
