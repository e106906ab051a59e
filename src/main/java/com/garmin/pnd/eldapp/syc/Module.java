package com.garmin.pnd.eldapp.syc;

import com.garmin.pnd.eldapp.IModule;

/**
 * The system module: hands out the AppInterface that describes the installed app.
 */
public class Module implements IModule
{
    private static final AppInterface sAppInterface = new AppInterface();

    public static AppInterface getInterface()
    {
        return sAppInterface;
    }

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
