/*
 * Binder stub that decodes transactions for the IScenePushInterface descriptor and dispatches them
 * by code. Code 1 queues a push-message query with an optional Bundle and callback, 2 queues a
 * killProcess task for a pid, 3 logs a heartbeat, 4 replies with this process's pid, and 5 calls
 * a() on the owning service. Codes 1 to 5 check the interface token first; other codes go to
 * Binder's default handling. Codes 1 and 5 cast this to BaseScenePushService$a, so only that
 * subtype can handle them.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.mipush.sdk.BaseScenePushService$a;

public abstract class ScenePushInterfaceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            if (i == 2) {
                parcel.enforceInterface("com.xiaomi.mipush.sdk.aidl.IScenePushInterface");
                int targetPid = parcel.readInt();
                // A pid of zero or less falls back to this process's own pid.
                if (targetPid <= 0) {
                    targetPid = android.os.Process.myPid();
                }
                TaskExecutor.execute("killProcess", new com.xiaomi.mipush.sdk.d(targetPid));
                parcel2.writeNoException();
                return true;
            }
            if (i == 3) {
                parcel.enforceInterface("com.xiaomi.mipush.sdk.aidl.IScenePushInterface");
                LogUtils.info("BaseScenePushService", "heartbeat");
                parcel2.writeNoException();
                return true;
            }
            if (i == 4) {
                parcel.enforceInterface("com.xiaomi.mipush.sdk.aidl.IScenePushInterface");
                int pid = android.os.Process.myPid();
                parcel2.writeNoException();
                // The no-exception header is written before the pid, because the caller reads it
                // first and the int after it.
                parcel2.writeInt(pid);
                return true;
            }
            if (i != 5) {
                // IBinder.INTERFACE_TRANSACTION
                if (i == 1598968902) {
                    parcel2.writeString("com.xiaomi.mipush.sdk.aidl.IScenePushInterface");
                    return true;
                }
                return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel.enforceInterface("com.xiaomi.mipush.sdk.aidl.IScenePushInterface");
            // The int and string arguments are read to consume them, but their values are unused.
            parcel.readInt();
            parcel.readString();
            ((BaseScenePushService$a) this).this$0.a();
            parcel2.writeNoException();
            return true;
        }
        parcel.enforceInterface("com.xiaomi.mipush.sdk.aidl.IScenePushInterface");
        int hasBundle = parcel.readInt();
        // A non-zero flag int comes before a parcelled Bundle. A zero flag means no Bundle was
        // written, so bundle stays null.
        Bundle bundle = hasBundle != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        IBinder strongBinder = parcel.readStrongBinder();
        BaseScenePushService$a service = (BaseScenePushService$a) this;
        ScenePushCallback callback = null;
        // A null binder leaves callback null. A binder whose local interface in this process is a
        // ScenePushCallback is used directly; any other binder is wrapped in a proxy.
        if (strongBinder != null) {
            IInterface localInterface = strongBinder.queryLocalInterface("com.xiaomi.mipush.sdk.aidl.IScenePushCallback");
            if (localInterface == null || !(localInterface instanceof ScenePushCallback)) {
                ScenePushCallback.Stub.ScenePushCallbackProxy scenePushCallbackProxy = new ScenePushCallback.Stub.ScenePushCallbackProxy();
                scenePushCallbackProxy.binder = strongBinder;
                callback = scenePushCallbackProxy;
            } else {
                callback = (ScenePushCallback) localInterface;
            }
        }
        TaskExecutor.execute("BaseScenePushService_query_push_message", new com.xiaomi.mipush.sdk.c(service, callback, bundle));
        // The reply holds only the no-exception marker; the query's result is not written to it.
        parcel2.writeNoException();
        return true;
    }
}
