/*
 * Reads the first URL's whole content off the main thread as one string, or null on any failure.
 */
package com.example.andreamarco.remotetemp1;

import android.os.AsyncTask;

import java.net.URL;
import java.util.Scanner;

public class HTTP extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... urls) {
        try (Scanner in = new Scanner(new URL(urls[0]).openStream())) {
            // \A matches only at input start, so next() returns everything; an empty body throws
            // and yields null.
            return in.useDelimiter("\\A").next();
        } catch (Exception e) {
            return null;
        }
    }
}
