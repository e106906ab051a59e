package com.garmin.pnd.eldapp;

import com.garmin.pnd.eldapp.IRemoteServiceCallback;

/**
 * Binder interface of BluetoothPndShareService, used by BluetoothPndWrapperService.
 */
interface IBluetoothInternetSharingService {
    void connect(String address);
    String getDeviceAddress();
    String getDeviceName();
    int getState();
    void listen();
    void registerCallback(IRemoteServiceCallback callback);
    void setClientMode(boolean clientMode);
    void setDataTransferEnabled(boolean enabled);
    void start();
    void stop();
    void unregisterCallback(IRemoteServiceCallback callback);
    void write(in byte[] data);
}
