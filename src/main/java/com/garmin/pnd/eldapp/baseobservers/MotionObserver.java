/*
 * No-op defaults for pushing and popping the in-motion page; subclasses override only what they
 * react to.
 */
package com.garmin.pnd.eldapp.baseobservers;

import com.garmin.pnd.eldapp.eld.IMotionObserver;

public abstract class MotionObserver extends IMotionObserver {
    @Override
    public void pushInMotionPage(boolean isPoweringOn, byte reason){}
    @Override
    public void popInMotionPage(byte handleType){}
}
