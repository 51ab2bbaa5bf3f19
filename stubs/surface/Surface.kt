// Stands in for CameraX's future of a list of surfaces (DeferrableSurfaces.surfaceListWithTimeout).
package surface

import com.google.common.util.concurrent.ListenableFuture

class SurfaceListFuture(@JvmField val future: ListenableFuture<*>)
