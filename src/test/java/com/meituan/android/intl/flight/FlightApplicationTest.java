/*
 * Checks under Robolectric that the application the runner builds is exactly FlightApplication,
 * and that starting it hands that same instance both to AppContextHolder.appContext and to
 * FlightCommonUtils.getApplication.
 */
package com.meituan.android.intl.flight;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.meituan.android.intl.flight.common.FlightCommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlightApplicationTest {
    @Test
    public void startStoresTheApplicationWhereTheModuleReadsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // assertSame on the class requires the exact type, so a subclass of FlightApplication
        // would fail here.
        assertSame(FlightApplication.class, app.getClass());
        assertSame(app, AppContextHolder.appContext);
        assertSame(app, FlightCommonUtils.getApplication());
    }
}
