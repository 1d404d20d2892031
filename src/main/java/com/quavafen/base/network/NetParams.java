/*
 * Builds server URLs and runs blocking JSON GET requests against them. getWebUrl joins a server
 * address with a path: the address comes from the system property when it is set, else from the
 * app's string resource. get opens that URL, checks the status and parses the body with Gson.
 * Callers submit requests to the single-thread EXECUTOR, so they run one at a time in the order
 * submitted.
 */
package com.quavafen.base.network;

import com.google.gson.Gson;
import com.quavafen.base.utils.Utils;
import com.quavafen.stepaward.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The server's address and the requests made to it.
 */
public class NetParams {

    /** Overrides the server address of the string resource server_url for a run. */
    public static final String SERVER_PROPERTY = "stepaward.server";

    /** Requests run one after another, off the main thread. */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static String getWebUrl(String path) {
        // The property wins over the resource. The resource read needs Utils.init to have run
        // first.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            server = Utils.getApp().getString(R.string.server_url);
        }
        return server + path;
    }

    /**
     * Fetches the server's JSON answer at path and parses it. Blocks: call it on EXECUTOR.
     */
    public static <T> T get(String path, Class<T> type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getWebUrl(path)).openConnection();
        // Connect and read each give up after 5 seconds. A silent server then fails the call with
        // an IOException instead of holding EXECUTOR's only thread.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status other than 200 is thrown as an IOException that names the code and the
            // path.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, type);
            }
        } finally {
            // Runs on success and on every throw, so the connection is released either way.
            connection.disconnect();
        }
    }
}
