package com.garmin.pnd.eldapp.pnd;

import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.baseobservers.EventObserver;
import com.garmin.pnd.eldapp.diagnostics.DiagnosticDescription;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsChangesObserverViewModel;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;
import com.garmin.pnd.eldapp.hos.IEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * What the core serves a connected PND, as JSON messages: the driver's status, sent when the
 * observer registers, when the records of duty status change, and each minute when it differs
 * from the last one sent; and each new diagnostic as a notification. In HTTP format (the default:
 * the PND answers with HTTP status lines) a message is the body of a POST request, else one line.
 */
public class PndDataManager extends IPndDataManager {
    private static final long STATUS_INTERVAL_MS = 60 * 1000;
    private static final PndDataManager sInstance = new PndDataManager();

    // Messages are built and sent on this thread, in order.
    private final ScheduledExecutorService mSender = Executors.newSingleThreadScheduledExecutor();
    private volatile IPndDataObserver mObserver;
    private volatile boolean mUseHttpFormat = true;
    private ScheduledFuture<?> mStatusTimer;
    // Read and written on the sender thread only.
    private String mLastStatus;

    private final EventObserver mEventObserver = new EventObserver() {
        @Override
        public void updateDutyStatusList() {
            mSender.execute(PndDataManager.this::sendStatus);
        }
    };

    private final IDiagnosticsChangesObserverViewModel mDiagnosticsObserver = new IDiagnosticsChangesObserverViewModel() {
        @Override
        public void notifyDataTransferWarning() {
        }

        @Override
        public void notifyNewDiagnostic(DiagnosticDescription diagnosticDescription, long eventTime) {
            mSender.execute(() -> send("/notification", json("notification", diagnosticDescription.getName())));
        }
    };

    static IPndDataManager instance() {
        return sInstance;
    }

    private static String json(String... namesAndValues) {
        JSONObject message = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                message.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return message.toString();
    }

    private static String status() {
        ICurrentDriverViewModel driver = ICurrentDriverViewModel.create();
        return json("driver", driver.getCurrentDriverName(), "dutyStatus", driver.getCurrentDriverStatus(),
                "coDriver", driver.hasCoDriver() ? driver.getCoDriverName() : "");
    }

    private void sendStatus() {
        String status = status();
        if (!status.equals(mLastStatus)) {
            mLastStatus = status;
            send("/status", status);
        }
    }

    private void send(String path, String body) {
        IPndDataObserver observer = mObserver;
        if (observer != null) {
            observer.sendData(mUseHttpFormat ? "POST " + path + " HTTP/1.0\r\nContent-Type: application/json\r\nContent-Length: "
                    + body.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n" + body : body + "\n");
        }
    }

    /**
     * A new observer (a new link) gets the status at once, whatever was sent before.
     */
    @Override
    public synchronized void registerObserver(IPndDataObserver observer) {
        unregisterObserver();
        mObserver = observer;
        IEventListener.getInstance().addObserver(mEventObserver);
        IDiagnosticsViewModel.create().registerChangesObserver(mDiagnosticsObserver);
        mSender.execute(() -> mLastStatus = null);
        mStatusTimer = mSender.scheduleWithFixedDelay(this::sendStatus, 0, STATUS_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void setUseHttpFormat(boolean formatRequest) {
        mUseHttpFormat = formatRequest;
    }

    @Override
    public synchronized void unregisterObserver() {
        if (mObserver != null) {
            mObserver = null;
            mStatusTimer.cancel(false);
            IEventListener.getInstance().removeObserver(mEventObserver);
            IDiagnosticsViewModel.create().unregisterChangesObserver(mDiagnosticsObserver);
        }
    }
}
