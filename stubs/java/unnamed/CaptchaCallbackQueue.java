// Stand-in for the hCaptcha SDK's callback queue.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class CaptchaCallbackQueue {
    public final CopyOnWriteArrayList<ErrorCallback> dispatchQueue = new CopyOnWriteArrayList<>();
}
