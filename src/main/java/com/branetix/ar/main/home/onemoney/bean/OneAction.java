/*
 * Adds the list of result rows to BaseEntity's code and message; the list is private, is filled by
 * the parser, and is read here only by toString.
 */
package com.branetix.ar.main.home.onemoney.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.util.List;

/**
 * Reply of the one-yuan list (selectproduct): {retCode, retMsg, result: [ActionResult]}.
 */
public class OneAction extends BaseEntity {
    private List<ActionResult> result;

    @Override
    public String toString() {
        // Prints the row count instead of the rows, e.g. 10 rows give "result=10"; a null list
        // prints 0, the same as an empty one.
        return "OneAction{retCode=" + getRetCode() + ", retMsg=" + getRetMsg()
                + ", result=" + (result == null ? 0 : result.size()) + "}";
    }
}
