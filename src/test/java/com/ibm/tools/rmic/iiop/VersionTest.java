/*
 * Tests the rmic IIOP tool's Version class: main must print FULL and then a line separator. With
 * the runtime classes present, the build level and major version it reports must match the
 * runtime's, and the two must count as compatible. A copy loaded without the runtime must report
 * that the runtime is not loadable, give a null build level, and report that the two are not
 * compatible.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class VersionTest {

    @Test
    public void mainPrintsFullNameAndBuild() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer, and the finally restores the real stream
        // even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Version.main(new String[0]);
        }
        finally {
            System.setOut(out);
        }
        assertEquals(Version.FULL + System.lineSeparator(), printed.toString());
    }

    @Test
    public void findsCompatibleRuntime() {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals(com.ibm.rmi.util.Version.getBuildLevel(), Version.getRuntimeBuildLevel());
        assertEquals(Version.getVersionMajor(), Version.getRuntimeVersionMajor());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }

    @Test
    public void missingRuntimeIsNotLoadable() throws Exception {
        // The location of the compiled tools is reused so that the isolated loader can still find
        // Version itself.
        URL classes = Version.class.getProtectionDomain().getCodeSource().getLocation();
        // No parent, and com.ibm.rmi.* refused: a fresh Version runs its static block without the runtime.
        ClassLoader noRuntime = new URLClassLoader(new URL[] { classes }, null) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("com.ibm.rmi.")) throw new ClassNotFoundException(name);
                return super.findClass(name);
            }
        };
        // Passing true runs the static block under the isolated loader. Methods are called by
        // reflection because this Class differs from the imported Version.
        Class<?> version = Class.forName(Version.class.getName(), true, noRuntime);
        assertEquals(false, version.getMethod("runtimeIsLoadable").invoke(null));
        assertNull(version.getMethod("getRuntimeBuildLevel").invoke(null));
        assertEquals(false, version.getMethod("runtimeAndToolsAreCompatible").invoke(null));
    }

}
