/*
 * Value object for an encrypted topic: a key identifier string and two byte arrays, stored as
 * given. equals and hashCode compare the arrays by content, so instances built from different
 * arrays with equal bytes are equal and share a hash.
 */
package topics;

import encoding.ByteArrayFormat;

import java.util.Arrays;
import java.util.Objects;

public final class EncryptedTopic {
    public final String keyIdentifier;
    public final byte[] encryptedTopic;
    public final byte[] encapsulatedKey;

    public EncryptedTopic(String keyIdentifier, byte[] encryptedTopic, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptedTopic)) {
            return false;
        }
        EncryptedTopic encryptedTopic = (EncryptedTopic) obj;
        // The arrays are compared first; when they match, contentEquals throws
        // NullPointerException if either identifier is null.
        return Arrays.equals(this.encryptedTopic, encryptedTopic.encryptedTopic) && this.keyIdentifier.contentEquals(encryptedTopic.keyIdentifier) && Arrays.equals(this.encapsulatedKey, encryptedTopic.encapsulatedKey);
    }

    @Override
    public final int hashCode() {
        // Array hashes are taken by content, which keeps hashCode consistent with equals.
        return Objects.hash(Integer.valueOf(Arrays.hashCode(this.encryptedTopic)), this.keyIdentifier, Integer.valueOf(Arrays.hashCode(this.encapsulatedKey)));
    }

    @Override
    public final String toString() {
        return app.weather.holder.SmallHelpers.concat("EncryptedTopic { ",
                "EncryptedTopic=" + ByteArrayFormat.toDisplayString(this.encryptedTopic) + ", KeyIdentifier=" + this.keyIdentifier + ", EncapsulatedKey=" + ByteArrayFormat.toDisplayString(this.encapsulatedKey) + " }");
    }
}
