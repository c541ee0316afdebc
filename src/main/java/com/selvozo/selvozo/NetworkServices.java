package com.selvozo.selvozo;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application, kept as the static instance when it is created. It holds the one Volley
 * queue that the screens share, made from the application context on first use.
 */
public class NetworkServices extends Application {

    private static NetworkServices mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set only when the system creates this Application, so getInstance returns null
        // before that.
        mInstance = this;
    }

    public static synchronized NetworkServices getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first call from the application context, so the queue outlives any single
        // screen that uses it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Tags the request, so that it can be told apart in the queue, and adds it to the shared queue.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
