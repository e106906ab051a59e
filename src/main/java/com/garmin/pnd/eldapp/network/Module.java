package com.garmin.pnd.eldapp.network;

import com.garmin.pnd.eldapp.IModule;

/**
 * The network module. Transfers open their own connections, so there is nothing to bring up.
 */
public class Module implements IModule
{
    @Override
    public void Initialize()
    {
    }

    @Override
    public void PowerUp()
    {
    }

    @Override
    public void PowerDown()
    {
    }
}
