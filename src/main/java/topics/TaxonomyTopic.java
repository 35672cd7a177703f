/*
 * Immutable value made of taxonomy version, model version and topic code; two instances are equal
 * only when all three match. The constructor takes the taxonomy version before the model version.
 */
package topics;

import math.FloatLerp;

public final class TaxonomyTopic {
    public final long modelVersion;
    public final long taxonomyVersion;
    public final int topicCode;

    public TaxonomyTopic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxonomyTopic)) {
            return false;
        }
        TaxonomyTopic taxonomyTopic = (TaxonomyTopic) obj;
        return this.taxonomyVersion == taxonomyTopic.taxonomyVersion && this.modelVersion == taxonomyTopic.modelVersion && this.topicCode == taxonomyTopic.topicCode;
    }

    @Override
    public final int hashCode() {
        long taxonomyVersion = this.taxonomyVersion;
        long modelVersion = this.modelVersion;
        // Each long is folded to an int by xoring its high and low halves, and the three parts are
        // combined with factor 31; versions 2 and 5 with code 10 give (2*31+5)*31+10 = 2087.
        return (((int) (taxonomyVersion ^ (taxonomyVersion >>> 32))) * 31 + ((int) ((modelVersion >>> 32) ^ modelVersion))) * 31 + this.topicCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TaxonomyVersion=");
        sb.append(this.taxonomyVersion);
        sb.append(", ModelVersion=");
        sb.append(this.modelVersion);
        sb.append(", TopicCode=");
        return app.weather.holder.SmallHelpers.concat("Topic { ", FloatLerp.appendSuffix(this.topicCode, " }", sb));
    }
}
