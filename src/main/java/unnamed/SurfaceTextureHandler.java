/*
 * Keeps a TexturePreview's recorded surface size in step with its TextureView. The first
 * availability and every later resize take the same path: store a new SurfaceSize, then let the
 * preview recompute its transform. Destruction and per-frame updates are left to the framework
 * defaults.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    public final TexturePreview preview;

    public SurfaceTextureHandler(TexturePreview preview) {
        this.preview = preview;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The initial size is handled exactly like a resize, so the preview is sized before any
        // frame arrives.
        onSurfaceTextureSizeChanged(surfaceTexture, width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells the TextureView not to release the SurfaceTexture itself, leaving
        // its release to the code that owns it.
        return false;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        TexturePreview preview = this.preview;
        // The new size must be stored first because updateTransform is called next and works from
        // the preview's current state.
        preview.surfaceSize = new SurfaceSize(width, height);
        preview.updateTransform();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
