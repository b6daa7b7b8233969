// Stand-in for the registration SDK's listener: told of every trigger the SDK handles.
package org.teltabex.xrg;

import org.teltabex.xrg.trigger.ActionReporter;

public interface TeltabexListener extends ActionReporter.TriggerListener {
}
