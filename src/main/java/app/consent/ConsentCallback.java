package app.consent;

import com.zalrelin.manager.api.ConsentItem;

import java.util.List;

/**
 * Outcome of a consent request. {@link #isHandled} is asked before the consent screen opens; a
 * callback that returns true takes over and no screen is shown.
 */
public interface ConsentCallback {
    void onResult(boolean cancelled, List<ConsentItem> items);

    boolean isHandled(ConsentGuard guard);
}
