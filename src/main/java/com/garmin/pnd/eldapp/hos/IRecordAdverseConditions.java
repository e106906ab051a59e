package com.garmin.pnd.eldapp.hos;

/**
 * C++ definition for applying the adverse driving conditions extension.
 */
public abstract class IRecordAdverseConditions {
    /**
     * Returns the message to show for the result.
     */
    public abstract String recordAdverseConditions();

    public static IRecordAdverseConditions create() { return RecordAdverseConditions.instance(); }
}
