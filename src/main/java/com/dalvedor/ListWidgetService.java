/*
 * Gives each widget list binding a row factory built from that widget's intent.
 */
package com.dalvedor;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Hands the home-screen widget's list its rows: the host binds this service for the list's
 * adapter, and each binding gets a ListRemoteViewsFactory.
 */
public class ListWidgetService extends RemoteViewsService {

    /** Returns the factory that supplies the widget list's rows. */
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The application context is used so the factory holds no reference to this service.
        return new ListRemoteViewsFactory(getApplicationContext(), intent);
    }
}
