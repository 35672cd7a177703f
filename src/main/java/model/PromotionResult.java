package model;

/**
 * The result a promotion dialog hands to its DialogActionCallback when the user takes its offer;
 * a dialog closed without taking it hands null.
 */
public final class PromotionResult {
}
