package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;

import java.util.ArrayList;

public abstract class TopicsResponseMapper
{
    public static qq0 convertTopics(final GetTopicsResponse getTopicsResponse) {
        getTopicsResponse.getClass();
        final ArrayList list = new ArrayList();
        for (final Topic topic : getTopicsResponse.getTopics()) {
            final long taxonomyVersion = topic.getTaxonomyVersion();
            final long modelVersion = topic.getModelVersion();
            final int topicId = topic.getTopicId();
            list.add(new bf2(topicId, taxonomyVersion, modelVersion));
        }
        final ArrayList list2 = new ArrayList();
        for (final EncryptedTopic encryptedTopic : getTopicsResponse.getEncryptedTopics()) {
            final byte[] encryptedTopic2 = encryptedTopic.getEncryptedTopic();
            encryptedTopic2.getClass();
            final String keyIdentifier = encryptedTopic.getKeyIdentifier();
            keyIdentifier.getClass();
            final byte[] encapsulatedKey = encryptedTopic.getEncapsulatedKey();
            encapsulatedKey.getClass();
            list2.add(new rf0(keyIdentifier, encryptedTopic2, encapsulatedKey));
        }
        return new qq0(list, list2);
    }
}
