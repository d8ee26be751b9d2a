/*
 * Binder stub for the IExtensionInterface contract. Codes 1 and 2 each read an optional
 * RemoteNotificationInfo and an optional callback binder, wrap the binder in an
 * ExtensionCallbackProxy, and queue a background task named from the notification's k field. Code
 * 1598968902 answers with the descriptor; all other codes go to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.mipush.sdk.BaseExtensionService$a;
import com.xiaomi.mipush.sdk.aidl.RemoteNotificationInfo;

public abstract class ExtensionInterfaceStub extends Binder implements IInterface{
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
        switch(code) {
            case 1:
                // Throws if the parcel was written for a different interface token, before any
                // fields are read.
                data.enforceInterface("com.xiaomi.mipush.sdk.aidl.IExtensionInterface");
                RemoteNotificationInfo info;
                // A leading int flags whether a parcelable follows: 0 means null, and anything
                // else means the object comes next. This read must therefore come before the
                // binder read.
                if (data.readInt() != 0) {
                    info = (RemoteNotificationInfo) RemoteNotificationInfo.CREATOR.createFromParcel(data);
                } else {
                    info = null;
                }

                final ExtensionCallbackProxy extensionCallbackProxy;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.xiaomi.mipush.sdk.aidl.IExtensionCallback");
                    // A local object that is already an ExtensionCallbackProxy is reused;
                    // otherwise a new proxy is built around the raw binder.
                    if (iInterface != null && iInterface instanceof ExtensionCallbackProxy) {
                        extensionCallbackProxy = (ExtensionCallbackProxy) iInterface;
                    } else {
                        extensionCallbackProxy = new ExtensionCallbackProxy();
                        extensionCallbackProxy.binder = binder;
                    }
                } else {
                    extensionCallbackProxy = null;
                }

                final RemoteNotificationInfo localInfo = info;
                // Every instance that receives these codes must be a BaseExtensionService$a, or
                // this cast throws ClassCastException.
                BaseExtensionService$a extensionService = (BaseExtensionService$a) this;

                // The task name joins a fixed prefix with the info's k field. Info is dereferenced
                // here, so the parcel's flag must be non-zero for this call.
                TaskExecutor.execute("BaseExtensionService_remote_notify" + info.k, new com.xiaomi.mipush.sdk.a(extensionService, localInfo, extensionCallbackProxy));
                return true;
            case 2:
                data.enforceInterface("com.xiaomi.mipush.sdk.aidl.IExtensionInterface");
                RemoteNotificationInfo info2;
                if (data.readInt() != 0) {
                    info2 = (RemoteNotificationInfo) RemoteNotificationInfo.CREATOR.createFromParcel(data);
                } else {
                    info2 = null;
                }

                final ExtensionCallbackProxy extensionCallbackProxy2;
                IBinder binder2 = data.readStrongBinder();
                if (binder2 != null) {
                    IInterface iInterface2 = binder2.queryLocalInterface("com.xiaomi.mipush.sdk.aidl.IExtensionCallback");
                    if (iInterface2 != null && iInterface2 instanceof ExtensionCallbackProxy) {
                        extensionCallbackProxy2 = (ExtensionCallbackProxy) iInterface2;
                    } else {
                        extensionCallbackProxy2 = new ExtensionCallbackProxy();
                        extensionCallbackProxy2.binder = binder2;
                    }
                } else {
                    extensionCallbackProxy2 = null;
                }

                final RemoteNotificationInfo localInfo2 = info2;
                BaseExtensionService$a extensionService2 = (BaseExtensionService$a) this;

                // Same decoding as code 1, but this code uses the time_will prefix and the b
                // runnable.
                TaskExecutor.execute("BaseExtensionService_remote_notify_time_will" + info2.k, new com.xiaomi.mipush.sdk.b(extensionService2, localInfo2, extensionCallbackProxy2));
                return true;
            // 1598968902 is Binder's interface transaction code; replying with the descriptor lets
            // callers confirm which interface this binder implements.
            case 1598968902:
                reply.writeString("com.xiaomi.mipush.sdk.aidl.IExtensionInterface");
                return true;
            default:
                return super.onTransact(code, data, reply, flag);
        }
    }
}
