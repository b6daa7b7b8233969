package app.promotion.core;

/**
 * Tells whether the user-generated-content features (square, challenges) are available now.
 */
public interface UgcStatusProvider {
    boolean isAvailable();
}
