package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public final class SessionConfigFactory {
    public static SessionConfiguration createSessionConfiguration(int sessionType, List outputConfigs, Executor executor, CameraCaptureSession.StateCallback callback) {
        return new SessionConfiguration(sessionType, outputConfigs, executor, callback);
    }
}
