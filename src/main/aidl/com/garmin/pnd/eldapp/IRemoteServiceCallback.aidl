package com.garmin.pnd.eldapp;

/**
 * Messages from BluetoothPndShareService to the client that registered this callback.
 */
interface IRemoteServiceCallback {
    void handleMessage(int what, int arg1, int arg2, in byte[] data);
}
