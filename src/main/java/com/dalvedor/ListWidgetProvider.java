/*
 * Fills each home-screen widget's list by pointing its RemoteViews at ListWidgetService, whose
 * factory then supplies the rows.
 */
package com.dalvedor;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * The home-screen widget: a list whose rows come from ListWidgetService.
 */
public class ListWidgetProvider extends AppWidgetProvider {

    /**
     * Sets each widget's list adapter to ListWidgetService. The widget id goes into the intent's
     * data, so each widget gets its own adapter.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, ListWidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent equality ignores extras, so the whole intent, id included, is encoded as its
            // data; that is what makes two widgets' intents differ.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_list);
            views.setRemoteAdapter(R.id.widget_list, intent);
            // Every listed widget gets a fresh RemoteViews; an empty id array updates nothing.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
