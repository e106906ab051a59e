package com.garmin.pnd.eldapp.utl;

/**
 * IUtlInterface class defines and declares the %UTL interface.
 */

public abstract class IUtlInterface
{


    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    /**
     * Report assert.
     *
     * @param codeCppFile  Description of the failed assertion.
     * @param filename     Name of the file in which the assertion failed.
     * @param line   Line number on which the assertion failed.
     * @param code   Permanent assertion code.
     * @param stringToDump any other value that should be reported.
     */
    public abstract void reportAssert(String codeCppFile, String filename, int line,
                                      int code, String stringToDump);
}
