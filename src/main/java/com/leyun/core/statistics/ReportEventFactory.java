/*
 * Reports statistics events by writing each one to the Android log at info level.
 */
package com.leyun.core.statistics;

import android.util.Log;

/**
 * The statistics reporter. With no analytics server here, events go to the Android log.
 */
public final class ReportEventFactory {

    public static final String TAG = "ReportEvent";

    /**
     * Every call returns a new instance; the instances share no state.
     */
    public static ReportEventFactory make() {
        return new ReportEventFactory();
    }

    public void onEvent(String event) {
        Log.i(TAG, event);
    }
}
