// Stand-in for the RMI-over-IIOP runtime's version class, which can't be had here.
// It holds only the two members that com.ibm.tools.rmic.iiop.Version calls.
package com.ibm.rmi.util;

public class Version {

    public static String getBuildLevel() { return "stand-in runtime"; }

    // The major level these tools carry, so that they find a compatible runtime.
    public static short getVersionMajor() { return 0x1310; }

}
