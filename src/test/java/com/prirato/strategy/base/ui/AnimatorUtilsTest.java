/*
 * Covers the small animation helpers. AnimatorUtils starts, stops and queries several Motion
 * objects or a ValueAnimator. IntProperty and FloatProperty pass a boxed set value on to a typed
 * setter. PangleThreadFactory sets the name, group, priority and daemon flag of the threads it
 * makes.
 */
package com.prirato.strategy.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;

import com.prirato.strategy.base.thread.PangleThreadFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatorUtilsTest {

    /**
     * A Motion that only keeps a flag, so the helpers' effect can be read straight back.
     */
    private static class Spin implements Motion {
        boolean running;

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }
    }

    @Test
    public void motionsStartAndStopTogether() {
        Spin a = new Spin();
        Spin b = new Spin();
        // Neither Motion has started, so the answer is false.
        assertFalse(AnimatorUtils.isAnyRunning(a, b));
        AnimatorUtils.startAll(a, b);
        assertTrue(a.running && b.running);
        b.stop();
        // isAnyRunning is true while any argument runs: a still runs after b stopped.
        assertTrue(AnimatorUtils.isAnyRunning(a, b));
        AnimatorUtils.stopAll(a, b);
        // Called with no arguments, isAnyRunning is false.
        assertFalse(AnimatorUtils.isAnyRunning(a, b) || AnimatorUtils.isAnyRunning());

        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        // Right after startIfIdle, isStarted reports true for an animator that had not started.
        AnimatorUtils.startIfIdle(animator);
        assertTrue(AnimatorUtils.isStarted(animator));
        // Both helpers take null without throwing, and isRunning(null) is false.
        AnimatorUtils.startIfIdle(null);
        assertFalse(AnimatorUtils.isRunning(null));
    }

    @Test
    public void propertiesSetTheirValues() {
        int[] box = new int[1];
        float[] fbox = new float[1];
        // The int array is a mutable holder the anonymous subclass can write to; set with the
        // boxed 7 must reach setIntValue as the int 7.
        new IntProperty<int[]>("i") {
            public void setIntValue(int[] object, int value) {
                object[0] = value;
            }

            public Integer get(int[] object) {
                return object[0];
            }
        }.set(box, 7);
        // The same routing for floats: set with 0.5f must reach setFloatValue.
        new FloatProperty<float[]>("f") {
            public void setFloatValue(float[] object, float value) {
                object[0] = value;
            }

            public Float get(float[] object) {
                return object[0];
            }
        }.set(fbox, 0.5f);
        assertEquals(7, box[0]);
        // A delta of 0 requires the exact value.
        assertEquals(0.5f, fbox[0], 0f);
    }

    @Test
    public void threadFactoryNamesGroupsAndPriorities() {
        // Priority 1 equals Thread.MIN_PRIORITY and is kept, as the assertion below shows.
        PangleThreadFactory io = new PangleThreadFactory(1, "io");
        Thread first = io.newThread(() -> { });
        // Names are numbered per factory from 1: the io factory gives tt_pangle_thread_io_1, then
        // tt_pangle_thread_io_2.
        assertEquals("tt_pangle_thread_io_1", first.getName());
        assertEquals("tt_pangle_thread_io_2", io.newThread(() -> { }).getName());
        // Each thread joins a group named after the factory.
        assertEquals("tt_pangle_group_io", first.getThreadGroup().getName());
        assertEquals(Thread.MIN_PRIORITY, first.getPriority());
        // The threads are not daemons.
        assertFalse(first.isDaemon());
        // Any other priority gives 5 when the caller's is 5 (the test thread's), else 3.
        assertEquals(Thread.currentThread().getPriority() == 5 ? 5 : 3,
                new PangleThreadFactory(8, "x").newThread(() -> { }).getPriority());
    }
}
