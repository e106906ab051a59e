package com.garmin.pnd.eldapp.reports;

import android.bluetooth.BluetoothAdapter;

import androidx.preference.PreferenceManager;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The ways a report reaches an officer. USB (the drive on the adapter) and Bluetooth PAN go
 * through the adapter, so the phone needs Bluetooth for them; e-mail and web service hand the ELD
 * output file to the officers' service, offered once a setting holds its address.
 */
public class SendMethod extends ISendMethod {
    /**
     * Setting (default shared preferences) with the address of the officers' service.
     */
    public static final String REPORT_SERVICE_URL_SETTING = "report_service_url";
    // Texts by SendType: INVALID, USB, BT_PAN, WEB_SERVICE, EMAIL.
    private static final String[] TITLES = {"SEND_REPORT", "USB", "BLUETOOTH", "WEB_SERVICE", "EMAIL"};
    private static final String[] INSTRUCTIONS = {"SEND_REPORT", "USB_INSTRUCTIONS", "BLUETOOTH_INSTRUCTIONS", "WEB_SERVICE_INSTRUCTIONS", "EMAIL_INSTRUCTIONS"};

    private final SendType mType;

    private SendMethod(SendType type) {
        mType = type;
    }

    static ArrayList<ISendMethod> all() {
        ArrayList<ISendMethod> methods = new ArrayList<>();
        for (SendType type : SendType.values()) {
            boolean local = type == SendType.USB || type == SendType.BT_PAN;
            if (type != SendType.INVALID && (local ? BluetoothAdapter.getDefaultAdapter() != null : !serviceUrl().isEmpty())) {
                methods.add(new SendMethod(type));
            }
        }
        return methods;
    }

    static ISendMethod method(SendType type) {
        return new SendMethod(type);
    }

    private static String serviceUrl() {
        return PreferenceManager.getDefaultSharedPreferences(ELDApplication.getInstance()).getString(REPORT_SERVICE_URL_SETTING, "");
    }

    @Override
    public SendType type() {
        return mType;
    }

    @Override
    public String title() {
        return TextHandle.text(TITLES[mType.ordinal()]);
    }

    @Override
    public String instructions() {
        return TextHandle.text(INSTRUCTIONS[mType.ordinal()]);
    }

    /**
     * Runs on the caller's thread until the report is sent or has failed.
     */
    @Override
    public SubmitResponse generateAndSubmitReport(ReportConfig config) {
        switch (mType) {
            case USB:
                return IReportsViewModel.getInstance().sendReportViaUSB(config);
            case BT_PAN:
                IBluetoothPan pan = IBluetoothPan.create();
                pan.startPanProcess();
                return pan.sendReportViaBtPan(config);
            case WEB_SERVICE:
            case EMAIL:
                return submit(config);
            default:
                return new SubmitResponse(false, TextHandle.text("REPORT_NOT_SENT"), "");
        }
    }

    @Override
    public SubmitResponse submitReport(ReportConfig config, String annotation) {
        return generateAndSubmitReport(new ReportConfig(mType, config.getDriverId(), annotation, config.getStartDate(), config.getEndDate(),
                config.getVehicles(), config.getEmail()));
    }

    /**
     * Posts the ELD output file to the officers' service with the way it was sent and the
     * officer's address; the service answers with its verdict, shown as the details.
     */
    private SubmitResponse submit(ReportConfig config) {
        OutputFile file = ReportsViewModel.outputFile(config.getDriverId(), config, config.getAnnotation());
        try {
            URL url = new URL(serviceUrl() + "?method=" + mType.name() + "&email=" + URLEncoder.encode(config.getEmail(), "UTF-8")
                    + "&file=" + URLEncoder.encode(file.getName(), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/csv; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(file.getText().getBytes(StandardCharsets.UTF_8));
                }
                boolean accepted = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                InputStream answer = accepted ? connection.getInputStream() : connection.getErrorStream();
                return new SubmitResponse(accepted, TextHandle.text(accepted ? "REPORT_SENT" : "REPORT_NOT_SENT"),
                        answer == null ? "" : Util.convertStreamToString(answer).trim());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new SubmitResponse(false, TextHandle.text("REPORT_NOT_SENT"), TextHandle.text("SERVICE_UNREACHABLE"));
        }
    }
}
