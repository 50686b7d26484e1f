/*
 * Adds the parsed entry list to the reply code and message inherited from KnowledgeEntity; the
 * list stays null until something assigns it.
 */
package com.branetix.ar.bean;

import java.util.List;

/**
 * Reply of NearBaike: {retCode, retMsg, result: [Knowledge]}, the entries around a point.
 */
public class NearKnowledge extends KnowledgeEntity {

    public List<Knowledge> result;

    /**
     * Returns the field itself rather than a copy, so callers share the list the reply holds.
     */
    public List<Knowledge> getResult() {
        return result;
    }
}
