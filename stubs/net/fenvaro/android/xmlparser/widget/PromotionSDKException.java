package net.fenvaro.android.xmlparser.widget;

/**
 * Stand-in for the promotion SDK's error for a wrong setup, such as an application whose rate
 * parameters are missing.
 */
public class PromotionSDKException extends RuntimeException {

    public PromotionSDKException(String message) {
        super(message);
    }
}
