/*
 * Single shared tracker for binding and unbinding Android services. Plain ServiceConnection
 * objects are recorded in a concurrent map keyed by themselves. doBindService rejects components
 * in stopped packages, records the connection before binding, and removes the record if binding
 * returns false or throws. unbindService unbinds a recorded connection and always drops its
 * record. ServiceConnectionWrapper instances bypass the map in both directions. Exceptions raised
 * during unbinding are swallowed, so unbinding twice does not throw.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import common.Preconditions;
import common.ServiceConnectionWrapper;

import wrappers.PackageManagerHelper;

public final class ConnectionTracker {
   /**
    * The field is volatile so that the double-checked locking in getInstance publishes one fully
    * built instance to every thread.
    */
   public static volatile ConnectionTracker instance = null;
   public static final Object lock = new Object();
   public final ConcurrentHashMap bindings = new ConcurrentHashMap();

   public static ConnectionTracker getInstance() {
      if (instance == null) {
         synchronized(lock) {
            if (instance == null) {
               instance = new ConnectionTracker();
            }
         }
      }

      ConnectionTracker tracker = instance;
      Preconditions.checkNotNull(tracker);
      return tracker;
   }

   public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
      // The caller's class name is used only in the duplicate-binding log message. Passing no
      // executor selects the classic three-argument bindService.
      return this.doBindService(context, context.getClass().getName(), intent, connection, flags, (Executor)null);
   }

   public final void unbindService(Context context, ServiceConnection connection) {
      if (!(connection instanceof ServiceConnectionWrapper)) {
         ConcurrentHashMap tracked = this.bindings;
         if (tracked.containsKey(connection)) {
            try {
               context.unbindService((ServiceConnection)tracked.get(connection));
            } catch (IllegalArgumentException e) {
            } catch (IllegalStateException e) {
            } catch (NoSuchElementException e) {
            } finally {
               // This runs in finally, so the record is dropped even when unbinding throws.
               tracked.remove(connection);
            }

            return;
         }
      }

      // Wrapper connections and plain connections with no record are unbound directly.
      try {
         context.unbindService(connection);
      } catch (IllegalArgumentException e) {
      } catch (IllegalStateException e) {
      } catch (NoSuchElementException e) {
      }
   }

   public final boolean doBindService(Context context, String callerName, Intent intent, ServiceConnection connection, int flags, Executor executor) {
      ComponentName component = intent.getComponent();
      if (component != null) {
         String packageName = component.getPackageName();
         "com.google.android.gms".equals(packageName);
         boolean stopped;
         try {
            // 0x200000 marks an application that is in the stopped state
            stopped = (PackageManagerHelper.from(context).getApplicationInfo(0, packageName).flags & 2097152) != 0;
         } catch (PackageManager.NameNotFoundException e) {
            stopped = false;
         }

         if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
         }
      }

      boolean bound;
      if (!(connection instanceof ServiceConnectionWrapper)) {
         ConcurrentHashMap tracked = this.bindings;
         // Key and value are the same object. A warning is logged only when an equal but different
         // connection is already recorded. The same instance bound again is silently accepted.
         ServiceConnection existing = (ServiceConnection)tracked.putIfAbsent(connection, connection);
         if (existing != null && connection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callerName, intent.getAction()));
         }

         if (executor == null) {
            executor = null;
         }

         try {
            // The executor overload exists only from API 29 onward. On older versions any executor
            // is ignored.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
               bound = context.bindService(intent, flags, executor, connection);
            } else {
               bound = context.bindService(intent, connection, flags);
            }
         } catch (Throwable e) {
            // The two-argument remove deletes the entry only if it still maps to this connection,
            // and the exception is then rethrown unchanged.
            tracked.remove(connection, connection);
            throw e;
         }

         if (!bound) {
            tracked.remove(connection, connection);
            return false;
         }
      } else {
         if (executor == null) {
            executor = null;
         }

         if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bound = context.bindService(intent, flags, executor, connection);
         } else {
            bound = context.bindService(intent, connection, flags);
         }
      }

      return bound;
   }
}
