package com.garmin.pnd.eldapp.reports;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the officers' service that takes ELD output files sent by e-mail or web service,
 * in host runs: an HTTP server on this machine's loopback address. It checks each file as the ELD
 * rule lays it out (header segment first, each line's check value, the file check value after
 * "End of File:") and answers 200 "Accepted ..." or 400 "Refused ..." with the reason. Starting it
 * points the app's setting at it.
 *
 *     ReportServiceStandIn service = ReportServiceStandIn.start();
 *     service.submissions();   // each file taken: method, officer's e-mail, file name, text
 *     service.close();
 */
public final class ReportServiceStandIn implements AutoCloseable {
    private final HttpServer mServer;
    private final List<String[]> mSubmissions = new CopyOnWriteArrayList<>();

    private ReportServiceStandIn() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", "UTF-8"));
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String problem = check(text.split("\r?\n"));
            if (problem == null) {
                mSubmissions.add(new String[] {query.get("method"), query.get("email"), query.get("file"), text});
            }
            byte[] body = (problem == null ? "Accepted " + query.get("file") : "Refused " + query.get("file") + ": " + problem)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(problem == null ? 200 : 400, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
    }

    public static ReportServiceStandIn start() {
        try {
            ReportServiceStandIn service = new ReportServiceStandIn();
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(SendMethod.REPORT_SERVICE_URL_SETTING, "http://" + InetAddress.getLoopbackAddress().getHostName() + ":"
                            + service.mServer.getAddress().getPort() + "/eld/submit")
                    .commit();
            return service;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<String[]> submissions() {
        return mSubmissions;
    }

    @Override
    public void close() {
        mServer.stop(0);
    }

    private static int rotate(int value, int bits) {
        return ((value << 3) | (value >>> (bits - 3))) & ((1 << bits) - 1);
    }

    /**
     * What is wrong with the file, or null.
     */
    private static String check(String[] lines) {
        if (!lines[0].equals("ELD File Header Segment:")) {
            return "not an ELD output file";
        }
        int sum = 0;
        for (int i = 1; i < lines.length; i++) {
            if (lines[i - 1].equals("End of File:")) {
                return lines[i].equals(String.format(Locale.US, "%04X", rotate(sum & 0xFFFF, 16) ^ 0x969C)) ? null : "file check value";
            }
            if (lines[i].endsWith(":")) {
                continue;
            }
            int comma = lines[i].lastIndexOf(',');
            int value = 0;
            for (char c : lines[i].substring(0, Math.max(comma, 0)).toCharArray()) {
                value += Character.isLetterOrDigit(c) && c < 128 ? c - '0' : 0;
            }
            int check = rotate(value & 0xFF, 8) ^ 0x96;
            if (comma < 0 || !lines[i].substring(comma + 1).equals(String.format(Locale.US, "%02X", check))) {
                return "line " + (i + 1) + " check value";
            }
            sum += check;
        }
        return "no End of File line";
    }
}
