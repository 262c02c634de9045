/*
 * Reports this compiler's own fixed build identity and, once at class load, probes the
 * RMI-over-IIOP runtime for its build level and major version. The static fields hold that probe
 * result, so every accessor reflects the runtime seen when the class was first initialized.
 */
package com.ibm.tools.rmic.iiop;

public class Version {

    public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
    public static final String BUILD     = "cx390131ifx-20060111";
    public static final String FULL      = PROJECT_NAME + " build " + BUILD;

    private static String  runtimeBuildLevel   = null;
    private static short   runtimeVersionMajor = 0;
    private static short   inlineVersionMajor  = 0x1310;

    static {
        // If the RMI-over-IIOP runtime can be found, find out its build level.
        try {
            // Checks for the runtime class first, so the direct calls below run only when it
            // exists.
            Class.forName("com.ibm.rmi.util.Version");
            try {
                runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
            }
            catch (NoSuchMethodError e) {
                // The runtime has no build level.
                runtimeBuildLevel = "unknown";
            }
            try {
                runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
            }
            catch (NoSuchMethodError e) {
                // The runtime has no getVersionMajor(); keep 0.
            }
        }
        catch (ClassNotFoundException e) {
            // Null marks the runtime as absent, which is what runtimeIsLoadable tests.
            runtimeBuildLevel = null;
        }
    }

    public static String asString() { return FULL; }

    public static String getBuildLevel() { return BUILD; }

    public static String getRuntimeBuildLevel() { return runtimeBuildLevel; }
    
    /**
     * Still true when the build level is "unknown".
     */
    public static boolean runtimeIsLoadable() { return runtimeBuildLevel != null; }
    
    /**
     * A runtime without getVersionMajor leaves 0, which never equals 0x1310, so it reports
     * incompatible.
     */
    public static boolean runtimeAndToolsAreCompatible() { return runtimeVersionMajor == inlineVersionMajor; }

    public static short getVersionMajor() { return inlineVersionMajor; }
    
    public static short getRuntimeVersionMajor() { return runtimeVersionMajor; }
    
    /**
     * Prints the project name with its build.
     */
    public static void main(String [] args) {
        System.out.println(FULL);
    }

}
