/*
 * Creates an AppInterface at each PowerUp and passes it to ITrapHandler.setAppInterface.
 * Initialize and PowerDown do nothing.
 */
package com.garmin.pnd.eldapp.rtl;

import com.garmin.pnd.eldapp.IModule;

public class Module implements IModule
{
    private AppInterface mAppInterface;

    @Override
    public void Initialize()
    {
        // Initialization doesn't do anything here.
    }

    @Override
    public void PowerUp()
    {
        this.mAppInterface = new AppInterface();

        ITrapHandler.setAppInterface( this.mAppInterface );
    }

    @Override
    public void PowerDown()
    {
    }
}
