/*
 * Configures an ImageDecoder once an image's header has been read, using settings captured from an
 * OptionSet at construction. These are the requested width and height, the decode format, the
 * downsample policy, the hardware permission and the preferred color space. onHeaderDecoded makes
 * one of two decoder calls depending on HardwareState.isHardwareAllowed, and an extra call for
 * PREFER_RGB_565. It then sets a scaled target size and, when a color space is preferred, picks
 * one by API level.
 */
package media;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;

import loading.OptionKey;
import loading.OptionSet;

import app.bitmap.resource.DecodeOptions;
import app.bitmap.resource.DownsamplePolicy;
import app.bitmap.resource.HardwareState;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final HardwareState bitmapPool = HardwareState.getInstance();
    public final boolean allowHardware;
    public final DecodeFormat decodeFormat;
    public final DownsamplePolicy downsampleStrategy;
    public final PreferredColorSpace preferredColorSpace;
    public final int targetHeight;

    public final int targetWidth;

    public HeaderDecodedListener(int width, int height, OptionSet options) {
        this.targetWidth = width;
        this.targetHeight = height;
        this.decodeFormat = (DecodeFormat) options.get(DecodeOptions.FORMAT);
        this.downsampleStrategy = (DownsamplePolicy) options.get(DownsamplePolicy.KEY);
        OptionKey allowHardwareKey = DecodeOptions.ALLOW_HARDWARE;
        // A missing ALLOW_HARDWARE option counts as false.
        this.allowHardware = options.get(allowHardwareKey) != null && ((Boolean) options.get(allowHardwareKey)).booleanValue();
        this.preferredColorSpace = (PreferredColorSpace) options.get(DecodeOptions.COLOR_SPACE);
    }

    public final void onHeaderDecoded(
            ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        if (this.bitmapPool.isHardwareAllowed(this.targetWidth, this.targetHeight, this.allowHardware, false)) {
            com.google.android.gms.common.util.b_2.o(imageDecoder);
        } else {
            com.google.android.gms.common.util.b_2.A(imageDecoder);
        }
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            com.google.android.gms.common.util.b_2.D(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new PartialDecodeListener());
        Size size = imageInfo.getSize();
        int requestedWidth = this.targetWidth;
        // Integer.MIN_VALUE as a target dimension means the image's own size is used on that axis.
        if (requestedWidth == Integer.MIN_VALUE) {
            requestedWidth = size.getWidth();
        }
        int requestedHeight = this.targetHeight;
        if (requestedHeight == Integer.MIN_VALUE) {
            requestedHeight = size.getHeight();
        }
        // The policy turns the source and requested sizes into one factor applied to both axes
        // with rounding, so a 4000x3000 image with factor 0.25 gets a 1000x750 target.
        float scaleFactor =
                this.downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), requestedWidth, requestedHeight);
        int scaledWidth = Math.round(size.getWidth() * scaleFactor);
        int scaledHeight = Math.round(scaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(scaledWidth, scaledHeight);
        PreferredColorSpace preferredColorSpace = this.preferredColorSpace;
        // Without a preferred color space the decoder keeps its own choice. From API 28, Display
        // P3 is used only when it is preferred and the image's own color space is wide gamut;
        // otherwise sRGB is used. On API 26 and 27 sRGB is always set, and below 26 nothing is
        // set.
        if (preferredColorSpace != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28) {
                boolean isWideGamut = preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut();
                ColorSpace.Named named = ColorSpace.Named.DISPLAY_P3;
                if (!isWideGamut) {
                    named = ColorSpace.Named.SRGB;
                }
                imageDecoder.setTargetColorSpace(ColorSpace.get(named));
                return;
            }
            if (sdkInt >= 26) {
                ColorSpace.Named named2 = ColorSpace.Named.SRGB;
                imageDecoder.setTargetColorSpace(WidgetUtils.getSrgbColorSpace());
            }
        }
    }
}
