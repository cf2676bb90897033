// Stand-in for CameraX (no registry serves it here): the base of the use cases a camera provider binds.
package androidx.camera.core;

public abstract class UseCase {
}
