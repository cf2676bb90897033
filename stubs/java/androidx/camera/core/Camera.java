// Stand-in for CameraX (no registry serves it here): what binding use cases to a lifecycle returns.
package androidx.camera.core;

public interface Camera {
}
