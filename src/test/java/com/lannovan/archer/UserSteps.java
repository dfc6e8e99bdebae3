/*
 * Shared steps that reach screens the way a user does, through the views and Phone, so tests take
 * the same path as the app: home is reached by tapping the first device-list row rather than by
 * starting it. tap idles after each click, so the GATT commands that the click queued are done
 * before a test reads the shifter or the views.
 */
package com.lannovan.archer;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannovan.archer.UI.DeviceList.DeviceListActivity;
import com.lannovan.archer.UI.Home.HomeActivity;
import com.lannovan.archer.Utils.Utils;

import org.robolectric.RuntimeEnvironment;

import shifter.Phone;

import static org.junit.Assert.assertNotNull;

/** Steps the tests share, taken as a user takes them. */
final class UserSteps {
    private UserSteps() {
    }

    /** The device list, scanning, with the guide already read. */
    static DeviceListActivity deviceList() {
        Utils.setGuideRead(RuntimeEnvironment.getApplication());
        return Phone.start(DeviceListActivity.class);
    }

    /** Taps the row at that position of a list. */
    static void tapRow(RecyclerView list, int position) {
        // A RecyclerView under Robolectric binds no rows until it has been measured and laid out;
        // without that, findViewHolderForAdapterPosition returns null.
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        row.itemView.performClick();
    }

    static void layOut(View view) {
        // An exact 480 by 800 size; only rows that fit in that height are bound, so tapRow can
        // reach only those.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Home, connected to the shifter: tapped on the device list, as a user gets there. */
    static HomeActivity home() {
        DeviceListActivity list = deviceList();
        tapRow(list.findViewById(R.id.id_RecyclerView), 0);
        HomeActivity home = (HomeActivity) Phone.follow(list);
        // An extra idle after the one inside follow, so work that home queued when it opened, such
        // as GATT reads, has run before the test uses it.
        Phone.idle();
        return home;
    }

    /** Taps a view, then lets the app's GATT commands run. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Phone.idle();
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
