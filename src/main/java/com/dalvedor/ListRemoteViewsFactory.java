/*
 * Supplies rows for a collection widget: onCreate and onDataSetChanged each rebuild a fixed list
 * of ten labels, and getViewAt wraps the label at a position in the platform's single-text list
 * row. Ids equal positions and are reported stable.
 */
package com.dalvedor;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.List;

public class ListRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Filled only by loadItems; it stays empty until onCreate runs.
     */
    List<String> items = new ArrayList<String>();

    Context context = null;


    /**
     * The intent is accepted but not read.
     */
    public ListRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;

    }

    /**
     * Load a list of string to be displayed as items.
     *
     */
    private void loadItems() {
        // Clearing first keeps the list at exactly ten labels, however many times a refresh
        // happens.
        items.clear();
        for (int i = 1; i <= 10; i++) {
            items.add("ListView item " + i);
        }
    }

    @Override
    public int getCount() {
        return (items.size());
    }

    @Override
    public long getItemId(int position) {
        return (position);
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return (null);
    }

    @Override
    public RemoteViews getViewAt(int position) {

        RemoteViews row =
                new RemoteViews(context.getPackageName(),
                        android.R.layout.simple_list_item_1);

        row.setTextViewText(android.R.id.text1, items.get(position));
        return (row);
    }

    @Override
    public int getViewTypeCount() {
        return (1);
    }

    @Override
    public boolean hasStableIds() {
        return (true);
    }

    @Override
    public void onCreate() {
        loadItems();
    }

    @Override
    public void onDataSetChanged() {
        loadItems();
    }

    @Override
    public void onDestroy() {
        // no-op
    }
}
