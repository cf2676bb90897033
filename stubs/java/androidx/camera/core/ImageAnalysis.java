// Stand-in for CameraX (no registry serves it here): hands each frame of the bound camera to the analyzer, on its executor.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    /** Stand-in only: the camera's way in, for each frame; a frame that finds no analyzer is closed. */
    public void deliver(ImageProxy image) {
        Analyzer current = analyzer;
        if (current == null) {
            image.close();
        } else {
            executor.execute(() -> current.analyze(image));
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
