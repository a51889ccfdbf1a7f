/*
 * Stand-in for androidx.viewbinding:viewbinding, which Maven Central does not serve here: the one
 * member the generated binding classes and BaseFrament use.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
