/*
 * Runs the root, hook and emulator detectors on the test device and pins what each returns there.
 * The build-tag, build-property and build-field checks report a hit, while the file, command,
 * process, package and property-rule checks report none. The combined verdicts show how the single
 * checks add up.
 */
package com.prirato.strategy.base.root;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detectors' paths, commands and markers are hidden strings (blank) here. */
@RunWith(RobolectricTestRunner.class)
public class DetectorsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rootCheckOnBlanks() {
        // Every build carries tags, and each contains the blank marker.
        assertTrue(RootDetector.checkBuildTags());
        // isRooted is true here although the file, command and exit-code checks below all find
        // nothing, so one positive check, the build tags, is enough for it.
        assertTrue(RootDetector.isRooted());
        assertTrue(EnvironmentChecker.checkBuildProps());
    }

    @Test
    public void checksThatFindNothing() {
        assertFalse(RootDetector.checkFileExists());
        assertFalse(RootDetector.checkCommand());
        // None of these checks finds anything on the test device.
        assertFalse(RootDetector.checkProcessExitCode());
        assertFalse(EnvironmentChecker.checkProcesses());
    }

    @Test
    public void hookAndEmulatorChecks() {
        // No package, stack frame or process matches the blank names.
        assertFalse(HookDetector.isHooked(context));
        assertFalse(EnvironmentChecker.checkFiles());
        // Build fields contain the blank markers: the build looks like an emulator's.
        assertTrue(RootDetector2.hasSuspiciousBuild(context));
        // isDeviceRooted is true here along with the suspicious build, although the property rules
        // find nothing.
        assertTrue(RootDetector2.isDeviceRooted(context));
        // detect reports an emulator on the same build fields.
        assertTrue(EmulatorChecker.detect());
    }

    @Test
    public void propertyRulesWithoutReadableProperties() {
        // The properties class's name is blank: no property can be read, so no rule matches.
        assertFalse(RootDetector2.RootChecker.getInstance(context).checkPropertyRules());
    }
}
