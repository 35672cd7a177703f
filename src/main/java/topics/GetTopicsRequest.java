/*
 * Request value holding one flag for whether an observation should be recorded; equals, hashCode
 * and toString depend only on that flag.
 */
package topics;

public final class GetTopicsRequest {
    public final boolean shouldRecordObservation;

    public GetTopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when obj is the same object, or another GetTopicsRequest with the same flag.
        if (this != obj) {
            if (obj instanceof GetTopicsRequest) {
                ((GetTopicsRequest) obj).getClass();
                if (this.shouldRecordObservation == ((GetTopicsRequest) obj).shouldRecordObservation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, shifted here by
        // a fixed constant.
        return (this.shouldRecordObservation ? 1231 : 1237) + 1169068184;
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
