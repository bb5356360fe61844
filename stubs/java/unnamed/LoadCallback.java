// Stand-in for a library load callback (emoji2's MetadataRepoLoaderCallback and an ads load callback).
package unnamed;

public interface LoadCallback {
    default void onLoaded(EmojiCompatMetadata metadata) {
    }

    default void onFailed(Throwable throwable) {
    }

    default void onSuccess(Object result) {
    }

    default void onFailure(Throwable throwable) {
    }
}
