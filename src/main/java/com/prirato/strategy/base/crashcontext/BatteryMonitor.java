/*
 * Tracks battery charge as a percentage by registering a battery-change receiver when the monitor
 * is built. The receiver writes into the outer batteryLevel field, which reads 0 until a broadcast
 * arrives or if registration failed.
 */
package com.prirato.strategy.base.crashcontext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryMonitor {
    public int batteryLevel;

    public BatteryMonitor(Context context) {
        // Registration errors are swallowed, so building the monitor does not throw.
        try {
            register(context);
        } catch (Throwable throwable) {
            // Ignore
        }
    }

    public final void register(Context context) {
        BatteryReceiver receiver = new BatteryReceiver();
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public class BatteryReceiver extends BroadcastReceiver {
        public BatteryReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    int rawLevel = intent.getIntExtra("level", 0);
                    // Float math keeps the fraction until the final cast: level 45 on scale 50
                    // gives 4500 / 50 = 90. Missing extras default to level 0 and scale 100.
                    int scale = intent.getIntExtra("scale", 100);
                    // Battery level as a percentage of the reported scale
                    batteryLevel = (int) (((float) rawLevel * 100) / scale);
                }
            } catch (Throwable e) {
            }
        }
    }
}
