/*
 * Supplier that builds one of four object graphs on each get call, chosen by caseId, pulling every
 * dependency from its stored providers. Only the six-argument constructor can reach cases 2 and
 * above. The five-argument Provider constructor fixes caseId at 0 and the SourceBase one at 1.
 * Each get calls get on the providers again, so whether results share instances depends on those
 * providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ProviderFactory implements Supplier {

    public final int caseId;
    public final Provider firstProvider;
    public final Provider thirdProvider;
    public final Source fourthProvider;

    public final Provider secondProvider;
    public final Source fifthProvider;

    /**
     * Any source that is not a Source fails its cast here with ClassCastException. Cases 2 and
     * default read the fourth and fifth values alike, but case 2 casts them to Scheduler and
     * ExecutorService and the default case the other way round.
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Object source, Object source2, int caseId) {
        this.caseId = caseId;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = (Source) source;
        this.fifthProvider = (Source) source2;
    }

    /**
     * Arguments reach RequestPipeline in the order given. new ProviderFactory(p1, p2, p3, p4, p5)
     * yields config p1, stage p2, executor p3, listener p4 and timer p5, because p3 lands in
     * fourthProvider and p4 in thirdProvider.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider fourthProvider, Provider thirdProvider, Provider fifthProvider) {
        this.caseId = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
    }

    public ProviderFactory(SourceBase fourthProvider, Provider firstProvider, Provider secondProvider, SourceBase fifthProvider, Provider thirdProvider) {
        this.caseId = 1;
        this.fourthProvider = fourthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        final int cid = this.caseId;
        switch (cid) {
            case 0:
                return new RequestPipeline(
                      (PipelineConfig) this.firstProvider.get(),
                      (PipelineStage) this.secondProvider.get(),
                      (Executor) this.fourthProvider.get(),
                      (PipelineListener) this.thirdProvider.get(),
                      (PipelineTimer) this.fifthProvider.get()
                      );
            case 1:
                return new SessionManager(
                    (Context) this.fourthProvider.get(),
                    (ComponentProvider) this.firstProvider.get(),
                    (ComponentProvider) this.secondProvider.get(),
                    (ComponentProvider) this.thirdProvider.get()
                );
            case 2:
                return new SyncTask(
                      (SessionManager) this.firstProvider.get(),
                      (Reader) this.secondProvider.get(),
                      (Writer) this.thirdProvider.get(),
                      (Scheduler) this.fourthProvider.get(),
                      (ExecutorService) this.fifthProvider.get()
                      );
            default:
                // The third provider goes through Provider.unwrap instead of get, unlike every
                // other dependency.
                return new SyncWorker(
                      (Repository) this.firstProvider.get(),
                      (Repository) this.secondProvider.get(),
                      Provider.unwrap(this.thirdProvider),
                      new Mapper(24),
                      (ExecutorService) this.fourthProvider.get(),
                      (Scheduler) this.fifthProvider.get()
                      );
        }
    }
}
