/*
 * Runs one HTTP request as an AsyncTask in three steps. onPreExecute may show a blocking dialog on
 * the UI thread, doInBackground sends the body and reads the whole reply, and onPostExecute
 * dismisses the dialog and reports. No failure escapes as an exception: each one sets errorMessage
 * and returns null. That field alone sets the success flag given to the listener.
 */
package api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import callbacks.ResponseListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * POSTs the JSON (no body when it is null) to the url off the main thread, then hands the reply
 * to the listener on the main thread.
 */
public class ApiTask extends AsyncTask<Void, Void, String> {
    public Activity activity;
    public String url;
    public String json;
    public boolean showProgress;
    public ResponseListener listener;
    public ProgressDialog progressDialog;
    /**
     * Set only on failure, and null means success, so a 200 reply with an empty body still counts
     * as success.
     */
    public String errorMessage;

    public ApiTask(Activity activity, String url, String json, boolean showProgress, ResponseListener listener) {
        this.activity = activity;
        this.url = url;
        this.json = json;
        this.showProgress = showProgress;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            // Indeterminate and not cancelable, so the user can't dismiss it while the request
            // runs.
            progressDialog = ProgressDialog.show(activity, "", "Please wait...", true, false);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes("UTF-8"));
                }
            }
            // Every code but 200 counts as an error, including 201 and 204.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                errorMessage = "The server answered with an error (HTTP " + code + "). Please try again later.";
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter makes next() return the whole stream as one token. An empty
                // stream has no token, which is why the empty string is returned.
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                return scanner.hasNext() ? scanner.next() : "";
            }
        } catch (IOException e) {
            errorMessage = "Unable to reach the server. Please check your internet connection and try again.";
            return null;
        }
    }

    @Override
    protected void onPostExecute(String data) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On success the listener gets an empty message; on every failure data is null.
        listener.onResponse(errorMessage == null, errorMessage == null ? "" : errorMessage, data);
    }
}
