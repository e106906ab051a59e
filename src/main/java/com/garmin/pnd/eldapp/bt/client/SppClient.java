/*
 * Keeps one Bluetooth RFCOMM link to a single remote device. connect() starts a ConnectThread that
 * opens the socket; on success, that thread hands the socket to a reader thread and a writer
 * thread. The reader cuts the incoming bytes into packets ending in the pair 16, 3 and passes each
 * one to its packet handler, while the writer queues outgoing byte arrays on its own looper.
 * disconnect() and the end of a successful connect both hold the SppClient monitor, so an attempt
 * that has been replaced cannot install threads. Results and failures go to the ConnectionListener
 * from the worker threads.
 */
package com.garmin.pnd.eldapp.bt.client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.garmin.pnd.eldapp.iop.IIopPacketHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.Semaphore;

public class SppClient {

    private static final String TAG = SppClient.class.getSimpleName();

    /**
     * Interface definition for a callback to be invoked when a Bluetooth Serial Port Profile (SPP)
     * client connects to the specified remote device.
     *
     * @see #setConnectionListener(ConnectionListener)
     */
    public interface ConnectionListener {
        /**
         * Called when a SppClient for the specified device is connected and an associated
         * socket has been established.
         *
         * @param client The Serial Port Profile client associated with this connection.
         * @param socket The connected bluetooth socket.
         * @param device The connected remote device.
         */
        void onConnected(SppClient client, BluetoothSocket socket, BluetoothDevice device);

        /**
         * Called when the SppClient fails to connect to the specified remote device.
         *
         * @param client The Serial Port Profile client.
         * @param error The error encountered while trying to connect.
         */
        void onConnectFailed(SppClient client, Throwable error);

        /**
         * Called when a SppClient for the specified device is disconnected.
         *
         * @param client The Serial Port Profile client associated with this connection.
         */
        void onDisconnected(SppClient client);

        /**
         * Called when a SppClient for the specified device loses connectivity.
         *
         * @param client The Serial Port Profile client.
         * @param error The error that occurred.
         * @param device Remote device
         */
        void onConnectionLost(SppClient client, Throwable error, BluetoothDevice device);
    }

    /**
     * This is the service record UUID that ConnectThread creates its RFCOMM socket against.
     */
    public static final UUID SPP_PND_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /**
     * ConnectThread sets these two fields together on success, and disconnect() clears them
     * together; isConnected() requires both threads to be alive.
     */
    private ConnectionWriteThread mConnectionWriteThread;
    private ConnectionReadThread mConnectionReadThread;
    private final BluetoothDevice mTargetDevice;
    /**
     * This is non-null only while a connection attempt is pending; ConnectThread compares itself
     * with it to decide whether its result is still wanted.
     */
    private ConnectThread mConnectThread;
    /**
     * This is not final, because setConnectionListener can replace it; each callback reads the
     * field at the moment it fires.
     */
    private ConnectionListener mListener;

    /**
     * Fails fast with IllegalArgumentException on any null argument; no connection is attempted
     * until connect() is called.
     */
    public SppClient(Context context, BluetoothDevice device, ConnectionListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Specified Context cannot be null.");
        }
        if (device == null) {
            throw new IllegalArgumentException("Specified BluetoothDevice cannot be null.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Specified ConnectionListener cannot be null.");
        }

        mTargetDevice = device;
        mListener = listener;
    }

    /**
     * Returns false without queuing anything when the link is down. True only means the bytes were
     * queued; the actual write happens later on the writer thread.
     */
    private boolean write(byte[] bytes, int retryCount, long writeRetryIntervalInMillis) {
        if (isConnected()) {
            mConnectionWriteThread.write(bytes, retryCount, writeRetryIntervalInMillis);
            return true;
        }
        return false;
    }

    /**
     * Tears down any current attempt or link first, so only one set of threads exists. Because
     * disconnect() leaves mConnectThread null, a new ConnectThread is built each time, which
     * matters because a Thread can be started only once.
     */
    public void connect() {
        disconnect();
        if (mConnectThread == null) {
            mConnectThread = new ConnectThread(mTargetDevice);
        }
        mConnectThread.start();
    }

    /**
     * Closing the sockets is what stops the blocked threads. A pending socket connect then throws,
     * and ConnectThread reports onConnectFailed; a pending read throws, and the reader reports
     * onConnectionLost. quit() stops the writer's looper and drops any writes still queued.
     * Clearing mConnectThread under the lock lets a ConnectThread that has already connected see
     * that it was replaced.
     */
    public synchronized void disconnect() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
        }
        if (mConnectionWriteThread != null) {
            mConnectionWriteThread.quit();
        }
        if (mConnectionReadThread != null) {
            mConnectionReadThread.cancel();
        }
        mConnectThread = null;
        mConnectionReadThread = null;
        mConnectionWriteThread = null;
    }

    /**
     * True only while both worker threads exist and are running. The reader stops when the stream
     * fails or ends, so a dead link already reads as disconnected before disconnect() runs.
     */
    public boolean isConnected() {
        return (mConnectionReadThread != null &&
                mConnectionWriteThread != null &&
                mConnectionReadThread.isAlive() &&
                mConnectionWriteThread.isAlive());
    }

    public BluetoothDevice getTargetDevice() {
        return mTargetDevice;
    }

    /**
     * Queues a single immediate write with no retry (retry count 0, interval 0); returns false if
     * not connected.
     */
    public boolean sendIopRequest(byte[] requestBytes) {
        return write(requestBytes, 0, 0);
    }

    /**
     * Returns this so the call can be chained; threads that are already running use the new
     * listener for their next callback.
     */
    public SppClient setConnectionListener(ConnectionListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Reader for one connected socket. It is an inner class so it can report a lost connection
     * through the client's current listener.
     */
    public class ConnectionReadThread extends Thread {

        private final BluetoothSocket mSocket;
        private final BluetoothDevice mDevice;
        private final InputStream mInputStream;
        private IIopPacketHandler mIopPacketHandler;
        private boolean mKeepRunning = false;

        /**
         * Fetches the input stream up front; if that fails, the stream stays null.
         */
        public ConnectionReadThread(BluetoothSocket socket, BluetoothDevice device) {
            super("ConnectionReadThread");

            mSocket = socket;
            mDevice = device;
            // Each reader calls create() once and feeds every packet it frames to that one
            // handler.
            mIopPacketHandler = IIopPacketHandler.create();
            InputStream tmpIn = null;

            try {
                tmpIn = socket.getInputStream();
            } catch (IOException e) {
                tmpIn = null;
            }

            mInputStream = tmpIn;
        }

        /**
         * Closing the socket makes the blocked read in run() throw an IOException, which ends the
         * loop and is reported as onConnectionLost.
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
            // Holds one packet, framing bytes included; bytes beyond its length are not stored.
            final byte[] readBuffer = new byte[519];
            int lastReadByte, indexCnt;

            mKeepRunning = true;
            while (mKeepRunning) {
                indexCnt = 0;
                // Set when a packet runs past the buffer; reading still continues to the
                // terminator, so the next packet starts in step.
                boolean overflow = false;

                try {
                    // A packet ends with the byte pair 16, 3 (DLE ETX)
                    do {
                        // read() returns one byte as 0..255, or -1 at end of stream; only the int
                        // value, not the stored byte, tells those two apart.
                        lastReadByte = mInputStream.read();
                        if (indexCnt < readBuffer.length) {
                            readBuffer[indexCnt++] = (byte) lastReadByte;
                        } else {
                            overflow = true;
                        }
                        // The byte after each 16 is consumed in the same pass, so a doubled 16
                        // never starts a terminator check: 16, 3 ends the packet, but 16, 16, 3
                        // keeps reading.
                        if (lastReadByte == 16) {
                            lastReadByte = mInputStream.read();
                            if (indexCnt < readBuffer.length) {
                                readBuffer[indexCnt++] = (byte) lastReadByte;
                            } else {
                                overflow = true;
                            }
                            if (lastReadByte == 3) {
                                break;
                            }
                        }
                    } while (lastReadByte != -1);

                    // End of stream is raised as an IOException so that it takes the same
                    // connection-lost path as a read error.
                    if (lastReadByte == -1) {
                        throw new IOException("Input stream ended");
                    }

                    // Packets longer than the read buffer are discarded
                    if (overflow) {
                        continue;
                    }

                    // Copies exactly indexCnt bytes, including the trailing 16, 3, because
                    // readBuffer is reused for the next packet.
                    byte[] packet = new byte[indexCnt];
                    System.arraycopy(readBuffer, 0, packet, 0, indexCnt);

                    mIopPacketHandler.deserializePacket(packet);
                } catch (IOException e) {
                    // Reports the loss once and leaves the loop, which ends the thread; isAlive()
                    // then turns false, so isConnected() also returns false.
                    mListener.onConnectionLost(SppClient.this, e, mDevice);
                    break;
                }
            }
        }
    }

    /**
     * Runs socket writes one at a time on its own looper thread; a caller waits only until that
     * looper is ready.
     */
    public static class ConnectionWriteThread extends HandlerThread {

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
         * Runs on the new thread before any message is processed. The handler is created before
         * the permit is released, so a write() waiting on the semaphore then finds a non-null
         * handler.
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
                    // The semaphore starts with no permits, so callers block here until
                    // onLooperPrepared releases one. The permit is put back at once, so any later
                    // caller that also saw a null handler passes through too.
                    mSemaphore.acquire();
                    mSemaphore.release();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            WriteRunnable command;

            // A positive interval with no retries left is posted after that interval as a single
            // try; anything else is posted at once and keeps its retry budget. Trace with 2
            // retries and 100 ms: the first try runs at once; a failure requeues at once with 1
            // retry; a second failure requeues with 0 retries, which now waits 100 ms; a third
            // failure ends it.
            if (writeRetryIntervalInMillis > 0 && retryCount == 0) {
                command = new WriteRunnable(mOutputStream, bytes);
                mWorkerHandler.postDelayed(command, writeRetryIntervalInMillis);
            } else {
                command = new WriteRunnable(mOutputStream, bytes, retryCount, writeRetryIntervalInMillis);
                mWorkerHandler.post(command);
            }
        }

        /**
         * One queued write. It is inner to the writer thread so that a failed attempt can requeue
         * itself through the enclosing write().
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
                    // On an IOException the data is requeued with one retry fewer and the same
                    // delay; at zero retries the failure is dropped, and the caller is not told.
                    if (mRetryCount > 0) {
                        write(mData, mRetryCount - 1, mDelay);
                    }
                }
            }
        }
    }

    /**
     * Performs the blocking socket setup away from the caller's thread; connect() builds a new
     * instance for each attempt.
     */
    public class ConnectThread extends Thread {

        private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        private final BluetoothDevice mDevice;
        /**
         * Set in run() and read by cancel() from another thread, so a cancel that comes before the
         * socket exists closes nothing.
         */
        private BluetoothSocket mSocket;

        public ConnectThread(BluetoothDevice device) {
            super("ConnectThread");
            mDevice = device;
        }

        /**
         * Closing the socket makes a blocked socket connect throw, which run() reports as
         * onConnectFailed.
         */
        public void cancel() {
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }

        @Override
        public void run() {
            BluetoothSocket tmp = null;

            try {
                // If creation fails, tmp stays null; the null case is reported only after
                // discovery has been stopped.
                tmp = mDevice.createInsecureRfcommSocketToServiceRecord(SPP_PND_UUID);
            } catch (IOException e) {
                tmp = null;
            }

            mSocket = tmp;

            // Discovery is stopped before connecting, because an ongoing device scan slows the
            // connection attempt.
            if (mAdapter.isDiscovering()) {
                mAdapter.cancelDiscovery();
            }

            if (mSocket == null) {
                mListener.onConnectFailed(SppClient.this, new Throwable("Could not create socket"));
                return;
            }

            try {
                // Blocks until the link is up, the attempt fails, or cancel() closes the socket.
                mSocket.connect();
            } catch (IOException ce) {
                mListener.onConnectFailed(SppClient.this, ce);
                try {
                    mSocket.close();
                } catch (IOException e) {
                    // ignored
                }
                return;
            }

            // Checked under the client lock that disconnect() also holds. If disconnect() or a
            // newer connect() has replaced or cleared mConnectThread in the meantime, this link is
            // not wanted, and its socket is closed without any callback.
            synchronized (SppClient.this) {
                if (mConnectThread != this) {
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        // ignored
                    }
                    return;
                }
                // Cleared before the threads are installed, since the attempt is over; a later
                // disconnect() then stops only the reader and the writer.
                mConnectThread = null;

                mConnectionReadThread = new ConnectionReadThread(mSocket, mDevice);
                mConnectionReadThread.start();

                mConnectionWriteThread = new ConnectionWriteThread(mSocket);
                mConnectionWriteThread.start();
            }

            // Called after the lock is released, still on this ConnectThread.
            mListener.onConnected(SppClient.this, mSocket, mDevice);
        }
    }
}
