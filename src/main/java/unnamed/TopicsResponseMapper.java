/*
 * Converts an ad-services GetTopicsResponse into a qq0 that holds a list of bf2 plain topics and a
 * list of rf0 encrypted topics. Both lists keep the response's order.
 */
package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;

import java.util.ArrayList;

public abstract class TopicsResponseMapper
{
    public static qq0 convertTopics(final GetTopicsResponse getTopicsResponse) {
        // getClass() makes a null response throw NullPointerException at once.
        getTopicsResponse.getClass();
        final ArrayList topics = new ArrayList();
        for (final Topic topic : getTopicsResponse.getTopics()) {
            final long taxonomyVersion = topic.getTaxonomyVersion();
            final long modelVersion = topic.getModelVersion();
            final int topicId = topic.getTopicId();
            // bf2 takes topic id, taxonomy version and model version, in that order.
            topics.add(new bf2(topicId, taxonomyVersion, modelVersion));
        }
        final ArrayList encryptedTopics = new ArrayList();
        for (final EncryptedTopic encryptedTopic : getTopicsResponse.getEncryptedTopics()) {
            final byte[] ciphertext = encryptedTopic.getEncryptedTopic();
            // Each encrypted part is null-checked this way, so one missing part aborts the whole
            // conversion.
            ciphertext.getClass();
            final String keyIdentifier = encryptedTopic.getKeyIdentifier();
            keyIdentifier.getClass();
            final byte[] encapsulatedKey = encryptedTopic.getEncapsulatedKey();
            encapsulatedKey.getClass();
            // rf0 gets key identifier first, then ciphertext, then encapsulated key.
            encryptedTopics.add(new rf0(keyIdentifier, ciphertext, encapsulatedKey));
        }
        return new qq0(topics, encryptedTopics);
    }
}
