/*
 * Checks that the home-screen list widget is declared and fills its list, using Robolectric's
 * shadow widget manager in place of a launcher. It first checks that the manifest entry for
 * ListWidgetProvider points at widget_info. It then creates a widget from the widget_list layout,
 * puts its view inside a host view and drives the provider's onUpdate by hand. Once the list has
 * an adapter, it reads the row count and the first and last rows' text.
 */
package com.dalvedor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: its list gets the rows of ListRemoteViewsFactory. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void widgetListGetsItsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName provider = new ComponentName(app, ListWidgetProvider.class);
        // getReceiverInfo throws NameNotFoundException if the manifest does not declare the
        // receiver, so the test fails here before any widget is made. getInt gives the id stored
        // under the provider meta-data key, which must equal widget_info.
        assertEquals(R.xml.widget_info, app.getPackageManager()
                .getReceiverInfo(provider, PackageManager.GET_META_DATA).metaData.getInt("android.appwidget.provider"));
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = widgets.createWidget(ListWidgetProvider.class, R.layout.widget_list);
        // The launcher shows the widget inside an AppWidgetHostView, and the system asks the
        // provider to update it (a remote adapter is set only on a view inside such a host).
        View widget = widgets.getViewFor(id);
        new AppWidgetHostView(app).addView(widget);
        widgets.getAppWidgetProviderFor(id).onUpdate(app, manager, new int[]{id});

        ListView list = widget.findViewById(R.id.widget_list);
        // The adapter is not there as soon as onUpdate returns. The reads below need a non-null
        // adapter, so the test waits on this condition first.
        Backend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getCount());
        // With no view to recycle, getView builds a fresh row. The row text counts from 1, so
        // position 0 shows "ListView item 1" and position 9, the last of the 10 rows, shows
        // "ListView item 10".
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("ListView item 1", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        View last = list.getAdapter().getView(9, null, list);
        assertEquals("ListView item 10", ((TextView) last.findViewById(android.R.id.text1)).getText().toString());
    }
}
