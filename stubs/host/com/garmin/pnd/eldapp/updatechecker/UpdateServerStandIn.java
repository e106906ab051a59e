package com.garmin.pnd.eldapp.updatechecker;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the server that publishes the lowest app version still allowed, which
 * UpdateChecker reads, in host runs: a plain HTTP server on this machine's loopback address that
 * serves the version text the run sets. Starting it points the app's setting at it.
 *
 *     UpdateServerStandIn server = UpdateServerStandIn.start("9.00");
 *     server.setMinVersion("8.80");
 *     server.close();
 */
public final class UpdateServerStandIn implements AutoCloseable {
    private final HttpServer mServer;
    private volatile String mMinVersion;

    private UpdateServerStandIn(String minVersion) throws IOException {
        mMinVersion = minVersion;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            byte[] body = mMinVersion.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
    }

    public static UpdateServerStandIn start(String minVersion) {
        try {
            UpdateServerStandIn server = new UpdateServerStandIn(minVersion);
            InetSocketAddress address = server.mServer.getAddress();
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(UpdateChecker.MIN_APP_VERSION_URL_SETTING, "http://"
                            + InetAddress.getLoopbackAddress().getHostName() + ":" + address.getPort() + "/android_min_version.txt")
                    .commit();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setMinVersion(String minVersion) {
        mMinVersion = minVersion;
    }

    @Override
    public void close() {
        mServer.stop(0);
    }
}
