/*
 * Identity transformation: returns the given resource unchanged whatever the width and height, and
 * adds nothing to the key digest; INSTANCE is a shared instance.
 */
package media;

import android.content.Context;

import loading.Transform;

import engine.Resource;

import java.security.MessageDigest;

public final class NoOpTransformation implements Transform {
    public static final NoOpTransformation INSTANCE = new NoOpTransformation();

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {

        return resource;
    }

    @Override
    public final void updateKey(MessageDigest messageDigest) {

    }
}
