package app.consent;

/**
 * Handed to {@link ConsentCallback#isHandled} when a request still needs the user's consent.
 */
public class ConsentGuard {
}
