/*
 * Packs one of four deferred actions into a Runnable, chosen by kind: pass value to an
 * IntConsumer, deliver a true result for a request code to a ResultRegistry, update a
 * StreamManager, or forward to SurfaceTextureHelper.
 */
package unnamed;

import java.util.function.IntConsumer;

import org.webrtc.SurfaceTextureHelper;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final int value;

    /**
     * Always uses kind 1; the request argument is not stored.
     */
    public DispatchTask(ResultRegistry target, int value, ResultContract request) {
        this.kind = 1;
        this.target = target;
        this.value = value;
    }

    public DispatchTask(Object target, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((IntConsumer) this.target).accept(this.value);
                return;
            }
            case 1: {
                ResultRegistry registry = (ResultRegistry)this.target;
                int requestCode = this.value;
                Boolean status = Boolean.TRUE;

                // An unknown request code does nothing. With no callback, any parsed result for
                // the key is dropped and true is queued in pendingResults. With a callback, it
                // fires only if the key was still launched, and removing the key stops a second
                // delivery.
                String key = (String)registry.keysByRequestCode.get(requestCode);
                if (key != null) {
                    ResultLauncher callbackRef = (ResultLauncher)registry.callbacksByKey.get(key);
                    ResultCallback callback = callbackRef != null ? callbackRef.callback : null;
                    if (callback == null) {
                        registry.parsedResults.remove(key);
                        registry.pendingResults.put(key, status);
                    } else if (registry.launchedKeys.remove(key)) {
                        callback.onResult(status);
                    }
                }
                return;
            }
            case 2: {
                StreamManager streamManager = (StreamManager)this.target;
                int code = this.value;
                // Applies the update only while sharing the camera, or when code is 0.
                if (streamManager.state.sharing == ShareMode.CAMERA || code == 0) {
                    streamManager.updateState(new StateReducer(code, (byte)7));
                }
                return;
            }
            default: {
                SurfaceTextureHelper.f((SurfaceTextureHelper)this.target, this.value);
            }
        }
    }

}
