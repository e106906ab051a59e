/*
 * Empty defaults for the two event callbacks, so subclasses override only what they need.
 */
package com.garmin.pnd.eldapp.baseobservers;

import com.garmin.pnd.eldapp.hos.IEventObserver;

public abstract class EventObserver extends IEventObserver {
    @Override
    public void updateDutyStatusList(){}
    @Override
    public void updateCertifyLogsIcon(){}
}
