/*
 * Carries text requests and replies over a Bluetooth socket that the caller has already connected.
 * connect(socket) starts a reader thread and a writer thread on that socket and reports
 * onConnected right away on the calling thread. A request is sent as the bytes of a string through
 * the writer's looper, with optional retries. The reader treats each chunk it reads as a status
 * line, parses its second space-separated word as a numeric code, and broadcasts the code and the
 * text through the stored Context. A failure of the stream reaches the listener as
 * onConnectionLost.
 */
package com.garmin.pnd.eldapp.bt.client;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.Semaphore;

public class SppPndClient {

    private static final String TAG = SppPndClient.class.getSimpleName();

    /**
     * Interface definition for a callback to be invoked when a Bluetooth Serial Port Profile (SPP)
     * client connects to the specified remote device.
     *
     * @see #setConnectionListener(ConnectionListener)
     */
    public interface ConnectionListener {
        /**
         * Called when a SppPndClient for the specified device is connected and an associated
         * socket has been established.
         *
         * @param client The Serial Port Profile client associated with this connection.
         * @param socket The connected bluetooth socket.
         * @param device The connected remote device.
         */
        void onConnected(SppPndClient client, BluetoothSocket socket, BluetoothDevice device);

        /**
         * Called when the SppPndClient fails to connect to the specified remote device.
         *
         * @param client The Serial Port Profile client.
         * @param error The error encountered while trying to connect.
         */
        void onConnectFailed(SppPndClient client, Throwable error);

        /**
         * Called when a SppPndClient for the specified device is disconnected.
         *
         * @param client The Serial Port Profile client associated with this connection.
         */
        void onDisconnected(SppPndClient client);

        /**
         * Called when a SppPndClient for the specified device loses connectivity.
         *
         * @param client The Serial Port Profile client.
         * @param error The error that occurred.
         * @param device Remote device
         */
        void onConnectionLost(SppPndClient client, Throwable error, BluetoothDevice device);
    }

    public static final UUID SPP_PND_UUID = UUID.fromString("33c1f1d7-7e19-8cab-2649-6de6d5d8b996");
    private static final String NAME = "Garmin eLog";

    /**
     * connect() starts these two threads together and disconnect() clears them together;
     * isConnected() requires both to be alive.
     */
    private ConnectionWriteThread mConnectionWriteThread;
    private ConnectionReadThread mConnectionReadThread;
    private final BluetoothDevice mTargetDevice;
    /**
     * The reader uses this to send its status broadcasts.
     */
    private final Context mContext;
    private ConnectionListener mListener;


    /**
     * Rejects null arguments with IllegalArgumentException; nothing starts until connect(socket)
     * is called.
     */
    public SppPndClient(Context context, BluetoothDevice device, ConnectionListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Specified Context cannot be null.");
        }
        if (device == null) {
            throw new IllegalArgumentException("Specified BluetoothDevice cannot be null.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Specified ConnectionListener cannot be null.");
        }

        mContext = context;
        mTargetDevice = device;
        mListener = listener;
    }

    /**
     * Returns false without queuing anything when the link is down; true only means the bytes were
     * queued for the writer thread.
     */
    private boolean write(byte[] bytes, int retryCount, long writeRetryIntervalInMillis) {
        if (isConnected()) {
            mConnectionWriteThread.write(bytes, retryCount, writeRetryIntervalInMillis);
            return true;
        }
        return false;
    }

    /**
     * Stops any previous reader and writer first, so one pair of threads is left. This method
     * never calls connect() on the socket, so the socket must already be connected; onConnected
     * fires before either thread has handled anything.
     */
    public void connect(BluetoothSocket socket) {
        disconnect();

        mConnectionReadThread = new ConnectionReadThread(socket, mTargetDevice);
        mConnectionReadThread.start();

        mConnectionWriteThread = new ConnectionWriteThread(socket);
        mConnectionWriteThread.start();

        mListener.onConnected(SppPndClient.this, socket, mTargetDevice);
    }

    /**
     * Quitting the writer drops any queued writes. Cancelling the reader closes its socket, which
     * ends the blocked read with an IOException that is reported as onConnectionLost.
     */
    public void disconnect() {
        if (mConnectionWriteThread != null) {
            mConnectionWriteThread.quit();
        }
        if (mConnectionReadThread != null) {
            mConnectionReadThread.cancel();
        }
        mConnectionReadThread = null;
        mConnectionWriteThread = null;
    }

    /**
     * True only while both threads exist and are running; after the reader stops on a stream
     * error, this returns false even before disconnect() runs.
     */
    public boolean isConnected() {
        return (mConnectionReadThread != null &&
                mConnectionWriteThread != null &&
                mConnectionReadThread.isAlive() &&
                mConnectionWriteThread.isAlive());
    }

    /**
     * Encodes the string with the platform default charset. With retryCount 0 and a positive
     * interval, the single write is delayed by that interval; returns false when not connected.
     */
    public boolean sendRequest(String request, int retryCount, long writeRetryIntervalInMillis) {
        byte[] requestBytes = request.getBytes();
        return write(requestBytes, retryCount, writeRetryIntervalInMillis);
    }

    public BluetoothDevice getTargetDevice() {
        return mTargetDevice;
    }

    public SppPndClient setConnectionListener(ConnectionListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Inner class, so it can reach the client's listener and the Context used for broadcasts.
     */
    public class ConnectionReadThread extends Thread {

        private final BluetoothSocket mSocket;
        private final BluetoothDevice mDevice;
        private final InputStream mInputStream;

        private boolean mKeepRunning = false;

        /**
         * If getInputStream fails, the stream stays null.
         */
        public ConnectionReadThread(BluetoothSocket socket, BluetoothDevice device) {
            super("ConnectionReadThread");

            mSocket = socket;
            mDevice = device;
            InputStream tmpIn = null;

            try {
                tmpIn = socket.getInputStream();
            } catch (IOException e) {
                tmpIn = null;
            }
            mInputStream = tmpIn;
        }

        /**
         * Closing the socket unblocks read() in run() with an IOException, which ends the loop.
         */
        public void cancel() {
            try {
                mSocket.close();
            } catch (IOException e) {
                // ignored
            }
        }

        @Override
        public void run() {
            // Each read() fills at most 256 bytes, and whatever one call returns is treated as one
            // complete status text.
            final byte[] readBuffer = new byte[256];
            mKeepRunning = true;
            int bytes = 0;
            String line1;
            while (mKeepRunning) {
                try {
                    // Blocks until at least one byte arrives; -1 means the remote end closed the
                    // stream.
                    bytes = mInputStream.read(readBuffer);
                    if (bytes < 0) {
                        throw new IOException("End of stream reached");
                    }

                    // received http status code, e.g.: "HTTP/1.0 204 No Content"
                    line1 = new String(readBuffer, 0, bytes);
                    // Splits on single spaces, so the code must be the second word with exactly
                    // one space before it; with two spaces the second word is empty, parsing
                    // fails, and nothing is sent.
                    String[] array = line1.split(" ");
                    if (array.length >= 2) {
                        try {
                            // Non-numeric text in the second word makes this throw
                            // NumberFormatException; the catch below drops that reply without a
                            // broadcast.
                            int code = Integer.valueOf(array[1]);
                            // The broadcast carries the parsed code and the full text that was
                            // read, including any trailing line break.
                            Intent intent = new Intent("com.garmin.android.private.action.eld.pnd.EVENT_SPP_RESPONSE");
                            intent.putExtra("extra.status.code", code);
                            intent.putExtra("extra.status.line", line1);
                            mContext.sendBroadcast(intent);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                } catch (IOException e) {
                    // Reports the loss once; clearing mKeepRunning ends the loop and the thread,
                    // after which isConnected() returns false.
                    mListener.onConnectionLost(SppPndClient.this, e, mDevice);
                    mKeepRunning = false;
                }
            }
        }
    }

    /**
     * Runs socket writes one at a time on its own looper thread; a caller waits only until that
     * looper is ready.
     */
    public class ConnectionWriteThread extends HandlerThread {
        private OutputStream mOutputStream;
        private Semaphore mSemaphore = new Semaphore(0);
        private Handler mWorkerHandler;

        /**
         * If getOutputStream fails, mOutputStream stays null.
         */
        public ConnectionWriteThread(BluetoothSocket socket) {
            super(ConnectionWriteThread.class.getSimpleName());

            try {
                mOutputStream = socket.getOutputStream();
            } catch (IOException e) {
                // ignored
            }
        }

        /**
         * Runs on the new thread before any message is processed. The handler is set before the
         * single permit is released, so waiting writers then see it.
         */
        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            mWorkerHandler = new Handler(getLooper());
            mSemaphore.release();
        }

        public void write(final byte[] bytes, int retryCount, long writeRetryIntervalInMillis) {
            // Wait until the looper has been prepared
            if (mWorkerHandler == null) {
                try {
                    // The semaphore starts with zero permits, so callers block until
                    // onLooperPrepared releases one. Releasing the permit again right away lets
                    // every later waiter through as well.
                    mSemaphore.acquire();
                    mSemaphore.release();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            WriteRunnable command;

            // Trace with 1 retry and 200 ms: the first try is posted at once; if it fails, it is
            // requeued with 0 retries, which waits 200 ms before one last try.
            if (writeRetryIntervalInMillis > 0 && retryCount == 0) {
                command = new WriteRunnable(mOutputStream, bytes);
                mWorkerHandler.postDelayed(command, writeRetryIntervalInMillis);
            } else {
                command = new WriteRunnable(mOutputStream, bytes, retryCount, writeRetryIntervalInMillis);
                mWorkerHandler.post(command);
            }
        }

        /**
         * One queued write, kept inner to the writer so a failure can requeue itself through the
         * enclosing write().
         */
        public class WriteRunnable implements Runnable {

            private final OutputStream mOutputStream;
            private final byte[] mData;
            private final int mRetryCount;
            private final long mDelay;

            public WriteRunnable(OutputStream os, byte[] data) {
                this(os, data, 0, 0);
            }

            public WriteRunnable(OutputStream os, byte[] data, int retryCount, long delay) {
                mOutputStream = os;
                mData = data;
                mRetryCount = retryCount;
                mDelay = delay;
            }

            @Override
            public void run() {
                try {
                    mOutputStream.write(mData);
                    mOutputStream.flush();
                } catch (IOException e) {
                    // Each retry keeps the same delay and has one fewer retry left; once none
                    // remain, the failure is dropped and the caller is not told.
                    if (mRetryCount > 0) {
                        write(mData, mRetryCount - 1, mDelay);
                    }
                }
            }
        }
    }

}
