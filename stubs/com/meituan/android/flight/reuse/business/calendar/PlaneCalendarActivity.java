// Stand-in for the host's one-way date picker: lists the next 60 days from today; a tap returns the day as
// "extra_select_date" (yyyy-MM-dd).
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

public class PlaneCalendarActivity extends Activity {
    public static Intent buildIntent(String departCode, String arriveCode, String date, String backDate, boolean roundTrip, boolean international) {
        return new UriUtils.Builder("flight/calendar").appendParam("departCode", departCode).appendParam("arriveCode", arriveCode)
                .appendParam("date", date).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> days = new ArrayList<>();
        long today = DateUtils.getToday().getTimeInMillis();
        for (int i = 0; i < 60; i++) {
            days.add(DateUtils.formatDate(today + i * 86400000L));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, days));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("extra_select_date", days.get(position)));
                finish();
            }
        });
        setContentView(list);
    }
}
