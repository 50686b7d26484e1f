// Stand-in for DBFlow 3.x's BaseContentProvider (com.raizlabs.android.dbflow.runtime): only its PropertyConverter,
// which the generated *_Table classes implement (no content provider is published here).
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {
    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
