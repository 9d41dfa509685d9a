// Stand-in for the host's round-trip date picker: lists the next 60 days; the first tap picks the outbound day,
// the second the return day; both go back as "extra_select_go_date"/"extra_select_back_date" (millis).
package com.meituan.android.flight.reuse.business.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.android.trafficayers.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightNewGoBackCalendarActivity extends Activity {
    private long goDate;

    public static Intent buildIntent(String departCode, String arriveCode, long goDate, long backDate, boolean single, boolean international) {
        return new UriUtils.Builder("flight/goback_calendar").appendParam("departCode", departCode).appendParam("arriveCode", arriveCode)
                .appendParam("goDate", goDate).appendParam("backDate", backDate).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Long> days = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        long today = DateUtils.getToday().getTimeInMillis();
        for (int i = 0; i < 60; i++) {
            days.add(today + i * 86400000L);
            names.add(DateUtils.formatDate(today + i * 86400000L));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (goDate == 0 || days.get(position) < goDate) {
                    goDate = days.get(position);
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("extra_select_go_date", goDate).putExtra("extra_select_back_date", days.get(position)));
                finish();
            }
        });
        setContentView(list);
    }
}
