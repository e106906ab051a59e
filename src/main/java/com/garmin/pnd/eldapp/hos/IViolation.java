package com.garmin.pnd.eldapp.hos;

/**
 * Violation information returned by IViolationTimers.getViolationInfo(). No caller reads a member
 * yet, so it carries none.
 */
public final class IViolation {

    public IViolation()
    {
    }

    @Override
    public final String toString() {
        return "IViolation{}";
    }
}
