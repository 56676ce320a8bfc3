/*
 * Fetches an advertising identifier and its limit-tracking flag by binding to a remote service and
 * talking to it through raw Binder transactions. getAdvertisingInfo binds an AdServiceConnection
 * and blocks until the system hands over the IBinder. It then wraps that binder in
 * AdvertisingInterface to run two transactions and packs the answers into an immutable AdInfo. The
 * call must run off the main thread because it waits on the binding, and each connection object
 * can give out its binder only once.
 */
package com.prirato.strategy.base.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.prirato.strategy.base.strings.StringDecoder;
import com.prirato.strategy.base.exception.AdvertisingException;
import com.prirato.strategy.base.exception.MainThreadException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 广告id获取器
 */
public class AdvertisingIdClient {

  public static AdInfo getAdvertisingInfo(Context context) throws AdvertisingException {
    // Waiting for the binder below can block for up to 11 seconds, so calls from the main looper
    // are rejected before any work is done.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new MainThreadException(StringDecoder.decode(""));
    }
    try {
      // This only looks up the target package. Any failure, such as the package not being
      // installed, is rethrown as AdvertisingException before binding is attempted.
      context.getPackageManager().getPackageInfo(StringDecoder.decode(""), 0);
    } catch (Exception e) {
      throw new AdvertisingException(e.toString());
    }
    AdServiceConnection connection = new AdServiceConnection();
    Intent intent = new Intent(StringDecoder.decode(""));
    intent.setPackage(StringDecoder.decode(""));
    // bindService returns false when no matching service can be bound; nothing is then bound, and
    // the else branch fails without unbinding.
    if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      try {
        // Blocks until onServiceConnected queues the binder, or returns null when the timeout in
        // takeBinder expires.
        IBinder binder = connection.takeBinder();
        if (binder == null) {
          throw new AdvertisingException(StringDecoder.decode(""));
        } else {
          AdvertisingInterface advertisingInterface = new AdvertisingInterface(binder);
          // The id is requested first with transaction code 1, then the flag with code 2, both
          // over the same binder.
          return new AdInfo(advertisingInterface.getAdvertisingId(),
                            advertisingInterface.isLimitAdTrackingEnabled(true));
        }
      } catch (Exception e) {
        // Every failure inside the bound section, including RemoteException and
        // InterruptedException, becomes an AdvertisingException whose message is the original's
        // toString.
        throw new AdvertisingException(e.toString());
      } finally {
        // Runs after both success and failure, so a binding that succeeded is released before the
        // method returns or throws.
        context.unbindService(connection);
      }
    } else {
      throw new AdvertisingException(StringDecoder.decode(""));
    }
  }

  public AdvertisingIdClient() {
  }

  public static final class AdInfo {
    public final String advertisingId;
    public final boolean limitAdTracking;

    public AdInfo(String advertisingId, boolean limitAdTracking) {
      this.advertisingId = advertisingId;
      this.limitAdTracking = limitAdTracking;
    }

    public String getAdvertisingId() { return this.advertisingId; }

    public boolean isLimitAdTrackingEnabled() { return this.limitAdTracking; }
  }

  /**
   * Passes the binder from the binding callback to the waiting caller: the callback puts it into a
   * single-slot queue, and takeBinder polls that queue.
   */
  public static final class AdServiceConnection implements ServiceConnection {
    public final LinkedBlockingQueue<IBinder> binderQueue;
    public boolean connected;

    public AdServiceConnection() {
      this.binderQueue = new LinkedBlockingQueue<>(1);
      this.connected = false;
    }

    /**
     * Marks the connection as used before waiting, so a second call throws IllegalStateException
     * even if the first one timed out. poll returns null after 11 seconds without a binder.
     */
    public IBinder takeBinder() throws InterruptedException {
      if (this.connected) {
        throw new IllegalStateException();
      } else {
        this.connected = true;
        return this.binderQueue.poll(11L, TimeUnit.SECONDS);
      }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        // put waits while the single slot is full. An interrupt during that wait is swallowed, and
        // the binder is dropped.
        this.binderQueue.put(service);
      } catch (InterruptedException e) {
      }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
  }

  /**
   * Each call writes an interface token, runs a synchronous transaction with flags 0, checks the
   * reply for a remote exception and then reads the result.
   */
  public static final class AdvertisingInterface implements IInterface {
    public IBinder binder;

    public AdvertisingInterface(IBinder binder) {
      this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
      return this.binder;
    }

    /**
     * Transaction 1 sends only the interface token. readException rethrows any exception the
     * service wrote into the reply before the string is read.
     */
    public String getAdvertisingId() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
        data.writeInterfaceToken(StringDecoder.decode(""));
        this.binder.transact(1, data, reply, 0);
        reply.readException();
        result = reply.readString();
      } finally {
        // Both parcels come from a pool, so they are recycled in finally, even when transact or
        // readException throws.
        reply.recycle();
        data.recycle();
      }

      return result;
    }

    /**
     * Transaction 2 sends the flag as an int, 1 for true and 0 for false. Any nonzero int in the
     * reply counts as true, so a reply of 1 gives true and 0 gives false.
     */
    public boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
        data.writeInterfaceToken(StringDecoder.decode(""));
        data.writeInt(flag ? 1 : 0);
        this.binder.transact(2, data, reply, 0);
        reply.readException();
        result = 0 != reply.readInt();
      } finally {
        reply.recycle();
        data.recycle();
      }

      return result;
    }
  }
}
