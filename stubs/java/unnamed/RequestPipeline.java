// Stand-in for a Dagger-built SDK pipeline: plain library internal.
package unnamed;

public class RequestPipeline {
    public RequestPipeline(PipelineConfig config, PipelineStage stage, java.util.concurrent.Executor executor,
            PipelineListener listener, PipelineTimer timer) {
    }
}
