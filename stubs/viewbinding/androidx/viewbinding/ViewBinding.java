package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding, which no registry serves here: the one method the bindings
 * implement.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
