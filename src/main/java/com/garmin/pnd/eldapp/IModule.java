package com.garmin.pnd.eldapp;

/**
 * A part of the app that ELDApplication powers up and initialises at launch, in registration order.
 */
public interface IModule {
    void PowerUp();

    void Initialize();

    void PowerDown();
}
