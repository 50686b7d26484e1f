// Stand-in for DBFlow 3.x's BaseModel (com.raizlabs.android.dbflow.structure): a row object that writes itself
// through its table's ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {
    public void save() {
        adapter().save(this);
    }

    public void insert() {
        adapter().insert(this);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean exists() {
        return adapter().exists(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
